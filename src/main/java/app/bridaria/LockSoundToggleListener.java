/*
 * Flips the lock-sound switch on LockEnableDisableActivity, stores the new state as the string
 * "true" or "false" under "locksound", then refreshes the activity's cached value.
 */
package app.bridaria;

import android.content.SharedPreferences;
import android.view.View;

class LockSoundToggleListener implements android.view.View.OnClickListener {
    final LockEnableDisableActivity activity;

    LockSoundToggleListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.lockSoundSwitch.isSwitchOn()) {
            activity.lockSoundSwitch.setChecked(false);
            // The off branch reuses the activity's editor field and the on branch uses a local
            // editor; both commit before the read below.
            activity.editor = activity.prefs.edit();
            activity.editor.putString("locksound", "false");
            activity.editor.commit();
        } else {
            activity.lockSoundSwitch.setChecked(true);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("locksound", "true");
            editor.commit();
        }
        // Read back after the commit, so the cached value matches what was just stored; the ""
        // default applies only if the key is missing.
        activity.lockSoundValue = activity.prefs.getString("locksound", "");
    }
}
