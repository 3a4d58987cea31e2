/*
 * Toggles the lock service from LockEnableDisableActivity. When a network is available, it first
 * starts loading a com.facebook.ads interstitial with the activity as its listener. It then flips
 * lockSwitch, commits 100 (switched off) or 10 (switched on) under "lockoff", and stops or starts
 * LockUnlockService.
 */
package app.bridaria;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.InterstitialAd;

class LockToggleListener implements android.view.View.OnClickListener {
    final LockEnableDisableActivity activity;

    LockToggleListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isNetworkAvailable()) {
            activity.interstitialAd = new InterstitialAd(activity, AppConstants.interstitialPlacementId);
            activity.interstitialAd.setAdListener(activity);
            activity.interstitialAd.loadAd();
            // loadAd returns before loading finishes, so this shows the ad only if it already
            // reports loaded; otherwise nothing is shown here.
            if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded())
                activity.interstitialAd.show();
        }
        if (activity.lockSwitch.isSwitchOn()) {
            activity.lockSwitch.setChecked(false);
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("lockoff", 100);
            activity.editor.commit();
            // The preference is committed before the service is stopped, so a reader of "lockoff"
            // at that point sees 100.
            activity.stopService(new Intent(activity.getApplicationContext(), LockUnlockService.class));
            // Only this branch refreshes lockOffValue; after switching on, the cached value keeps
            // its previous content.
            activity.lockOffValue = activity.prefs.getInt("lockoff", 0);
        } else {
            activity.lockSwitch.setChecked(true);
            activity.editor = activity.prefs.edit();
            activity.editor.putInt("lockoff", 10);
            activity.editor.commit();
            activity.startService(new Intent(activity.getApplicationContext(), LockUnlockService.class));
        }
    }
}
