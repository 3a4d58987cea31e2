/*
 * Ad callback that ShowInterstitialListener attaches to its Google Mobile Ads interstitial: once
 * loading completes it shows the ad, and a failed load is ignored.
 */
package app.bridaria;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialLoadListener extends AdListener {
	final ShowInterstitialListener outerListener;
	final InterstitialAd interstitial;
	InterstitialLoadListener(ShowInterstitialListener outerListener, InterstitialAd interstitial) {
		this.outerListener = outerListener;
		this.interstitial = interstitial;
	}

	@Override
	public void onAdFailedToLoad(int i) {
	}

	@Override
	public void onAdLoaded() {
		// Checks again that the ad reports loaded before showing it.
		if (interstitial.isLoaded())
			interstitial.show();
	}
}
