/*
 * Settings screen that reads its saved state once in onCreate, mirrors it onto three switches and
 * hands each switch and button to its own listener, passing this activity so listeners can reach
 * prefs, editor and the switches. It also acts as the interstitial ad listener: when an ad reports
 * loaded, it is shown at once.
 */
package app.bridaria;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Settings screen: lock on/off, lock sound and vibrate switches, preview, the system screen-lock
 * settings, customise and close.
 */
public class LockEnableDisableActivity extends Activity implements InterstitialAdListener {

    // The file CurtainLockActivity reads "locksound" and "vibrate" from
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    SwitchButton lockSwitch, lockSoundSwitch, vibrateSwitch;
    int lockOffValue;
    String lockSoundValue, vibrateValue;
    InterstitialAd interstitialAd;

    /**
     * False when there is no active network, since getActiveNetworkInfo returns null then; a
     * network still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_enable_disable);

        prefs = getSharedPreferences(AppConstants.packageName, MODE_PRIVATE);
        // Defaults to 0 when never saved, which is neither 10 nor 100, so the lock switch starts
        // off.
        lockOffValue = prefs.getInt("lockoff", 0);
        // Both flags are saved as strings and compared to "true"; the empty default makes a
        // never-saved flag read as off.
        lockSoundValue = prefs.getString("locksound", "");
        vibrateValue = prefs.getString("vibrate", "");

        lockSwitch = (SwitchButton) findViewById(R.id.lockSwitch);
        lockSoundSwitch = (SwitchButton) findViewById(R.id.lockSoundSwitch);
        vibrateSwitch = (SwitchButton) findViewById(R.id.vibrateSwitch);
        // "lockoff" is 10 while the lock is on and 100 once it is turned off
        lockSwitch.setChecked(lockOffValue == 10);
        lockSoundSwitch.setChecked(lockSoundValue.equals("true"));
        vibrateSwitch.setChecked(vibrateValue.equals("true"));

        lockSwitch.setOnClickListener(new LockToggleListener(this));
        lockSoundSwitch.setOnClickListener(new LockSoundToggleListener(this));
        vibrateSwitch.setOnClickListener(new VibrateToggleListener(this));
        findViewById(R.id.btnPreview).setOnClickListener(new OpenCurtainLockListener(this));
        findViewById(R.id.btnLockSettings).setOnClickListener(new OpenLockSettingsListener(this));
        findViewById(R.id.btnCustomise).setOnClickListener(new ShowInterstitialListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new CloseServiceListener(this));
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checks the field as well as the load state, so a load callback that arrives before
        // interstitialAd is assigned shows nothing.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A failed load is dropped: no retry and no message, so the screen stays as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
