/*
 * On click, builds a Google Mobile Ads interstitial with the configured unit ID and test devices
 * and requests it. It attaches InterstitialLoadListener so the ad is shown when loading finishes,
 * then opens Selection_cartain straight away, whatever state the ad is in.
 */
package app.bridaria;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class ShowInterstitialListener implements android.view.View.OnClickListener {

    final LockEnableDisableActivity activity;

    ShowInterstitialListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(AppConstants.admobInterstitialUnitId);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
        interstitial.loadAd(adRequest);
        // The ad is shown here only if it is already loaded; a load that finishes later is shown
        // through the listener set on the next line.
        if (interstitial.isLoaded())
            interstitial.show();
        interstitial.setAdListener(new InterstitialLoadListener(this, interstitial));
        // Runs on every click, independent of the ad, so the next screen opens even when no ad
        // appears.
        activity.startActivity(new Intent(activity.getApplicationContext(), Selection_cartain.class));
    }
}
