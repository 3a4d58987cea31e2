package app.bridaria;

import com.google.android.gms.ads.a_2;

// Ad listener for the interstitial ad of SplashStartClickListener
class InterstitialAdListener2 extends a_2 {
	
	
	/**
	 * The same object this listener was registered on in SplashStartClickListener.
	 */
	final com.google.android.gms.ads.k finalmInterstitialAd; 
	final SplashStartClickListener clickListener;
	
	InterstitialAdListener2(SplashStartClickListener thisOut, com.google.android.gms.ads.k ad) {
		clickListener = thisOut;
		finalmInterstitialAd = ad;
	}

	/**
	 * Repeats the check-then-call SplashStartClickListener makes right after the request.
	 */
	@Override
	public void a() {
		if (finalmInterstitialAd.a()) {
			finalmInterstitialAd.b();
		}
	}

	@Override
	public void a(int i) {

	}

}
