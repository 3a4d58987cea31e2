/*
 * On click, builds an interstitial ad for AppConstants.admobInterstitialUnitId, requests it, shows
 * it if already loaded, attaches SplashStartAdListener and starts LockEnableDisableActivity.
 */
package app.bridaria;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// Opens LockEnableDisableActivity from the Splash screen and loads an interstitial ad
class SplashStartClickListener implements View.OnClickListener {
	final Splash splash;

	SplashStartClickListener(Splash splash) {
		this.splash = splash;
	}

	public void onClick(View view) {
		Intent intent = new Intent(splash.getApplicationContext(),
				LockEnableDisableActivity.class);
		// If LockEnableDisableActivity is already in the task, the activities above it are closed
		// rather than a second copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		final InterstitialAd interstitialAd = new InterstitialAd(splash);
		interstitialAd.setAdUnitId(AppConstants.admobInterstitialUnitId);
		// ad request
		interstitialAd.loadAd(new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build());
 
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

		// ad listener
		interstitialAd.setAdListener(new SplashStartAdListener(this, interstitialAd));
		// The activity starts whether or not the ad loaded or showed.
		splash.startActivity(intent);

	}
}
