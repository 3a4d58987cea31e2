package app.bridaria;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

// Ad listener for the interstitial ad of SplashStartClickListener
class InterstitialAdListener2 extends AdListener {
	
	
	/**
	 * The same object this listener was registered on in SplashStartClickListener.
	 */
	final InterstitialAd finalmInterstitialAd; 
	final SplashStartClickListener clickListener;
	
	InterstitialAdListener2(SplashStartClickListener thisOut, InterstitialAd ad) {
		clickListener = thisOut;
		finalmInterstitialAd = ad;
	}

	/**
	 * Repeats the check-then-call SplashStartClickListener makes right after the request.
	 */
	@Override
	public void onAdLoaded() {
		if (finalmInterstitialAd.isLoaded()) {
			finalmInterstitialAd.show();
		}
	}

	@Override
	public void onAdFailedToLoad(int i) {

	}

}
