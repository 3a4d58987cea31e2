/*
 * Flips the vibrate switch on LockEnableDisableActivity, stores the new state as the string "true"
 * or "false" under "vibrate", then refreshes the activity's cached vibrateValue from preferences.
 */
package app.bridaria;

import android.content.SharedPreferences;
import android.view.View;

class VibrateToggleListener implements android.view.View.OnClickListener {

    final LockEnableDisableActivity activity;

    VibrateToggleListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.vibrateSwitch.isSwitchOn()) {
            activity.vibrateSwitch.setChecked(false);
            // Both branches use their own local editor and commit synchronously, so the stored
            // value is current before the read below.
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("vibrate", "false");
            editor.commit();
        } else {
            activity.vibrateSwitch.setChecked(true);
            SharedPreferences.Editor editor1 = activity.prefs.edit();
            editor1.putString("vibrate", "true");
            editor1.commit();
        }
        // Read back after the commit, so the cached value matches the stored one; the "" default
        // applies only if the key is missing.
        activity.vibrateValue = activity.prefs.getString("vibrate", "");
    }
}
