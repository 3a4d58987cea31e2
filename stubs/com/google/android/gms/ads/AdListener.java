/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
