/* Stand-in for the Audience Network ads SDK (com.facebook.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
