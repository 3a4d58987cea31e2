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
     * Opens the system screen-lock chooser by its explicit component, in a new task.
     * startActivity throws ActivityNotFoundException if the
     * component does not exist.
     */
    public void onClick(View view) {
        ComponentName componentname = new ComponentName("com.android.settings",
                "com.android.settings.ChooseLockGeneric");
        Intent intent = new Intent();
        intent.setComponent(componentname);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
