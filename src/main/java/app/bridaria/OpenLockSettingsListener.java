package app.bridaria;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class OpenLockSettingsListener implements android.view.View.OnClickListener {

    final LockEnableDisableActivity activity;

    OpenLockSettingsListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the system screen-lock chooser by its explicit component. 0x10000000 is
     * Intent.FLAG_ACTIVITY_NEW_TASK. startActivity throws ActivityNotFoundException if the
     * component does not exist.
     */
    public void onClick(View view) {
        ComponentName componentname = new ComponentName("com.android.settings",
                "com.android.settings.ChooseLockGeneric");
        Intent intent = new Intent();
        intent.setComponent(componentname);
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(0x10000000);
        activity.startActivity(intent);
    }
}
