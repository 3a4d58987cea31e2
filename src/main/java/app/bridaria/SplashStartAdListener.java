/*
 * Second half of the interstitial flow in SplashStartClickListener: if the ad finishes loading
 * only after that listener's own check, this callback shows it.
 */
package app.bridaria;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

// Ad listener for the interstitial ad of SplashStartClickListener
class SplashStartAdListener extends AdListener {
	
	
	/**
	 * The same object this listener was registered on in SplashStartClickListener.
	 */
	final InterstitialAd interstitialAd; 
	final SplashStartClickListener clickListener;
	
	SplashStartAdListener(SplashStartClickListener clickListener, InterstitialAd interstitialAd) {
		this.clickListener = clickListener;
		this.interstitialAd = interstitialAd;
	}

	/**
	 * Repeats the check-then-call SplashStartClickListener makes right after the request.
	 */
	@Override
	public void onAdLoaded() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * The argument is the error code; a failed load is neither retried nor reported, so no ad
	 * appears.
	 */
	@Override
	public void onAdFailedToLoad(int i) {

	}

}
