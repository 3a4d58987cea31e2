package app.bridaria;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.d_2;

// Opens LockEnableDisableActivity from the Splash screen and loads an interstitial ad
class SplashStartClickListener implements View.OnClickListener {
	final Splash splash;

	SplashStartClickListener(Splash splash) {
		this.splash = splash;
	}

	public void onClick(View view) {
		Intent intent = new Intent(splash.getApplicationContext(),
				LockEnableDisableActivity.class);
		// An existing LockEnableDisableActivity in the task is brought back with the activities
		// above it cleared, instead of another copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		final com.google.android.gms.ads.k mInterstitialAd = new com.google.android.gms.ads.k(splash);
		mInterstitialAd.a(AppConstants.admobInterstitialUnitId);
		// ad request
		mInterstitialAd.a(new com.google.android.gms.ads.f()
				.b(d_2.a)
				.b("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.a());
 
		if (mInterstitialAd.a()) {
			mInterstitialAd.b();
		}

		// ad listener
		mInterstitialAd.a(new InterstitialAdListener2(this, mInterstitialAd));
		// Started at once, whatever the state of the ad.
		splash.startActivity(intent);

	}
}
