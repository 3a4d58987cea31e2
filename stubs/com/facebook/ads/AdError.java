/* Stand-in for the Audience Network ads SDK (com.facebook.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.facebook.ads;

public class AdError {
}
