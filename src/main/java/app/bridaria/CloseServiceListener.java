/*
 * On click, broadcasts an intent with action ACTION_CLOSE and then finishes the
 * LockEnableDisableActivity; an exception from either step is printed and swallowed.
 */
package app.bridaria;

import android.content.Intent;
import android.view.View;

class CloseServiceListener implements android.view.View.OnClickListener {

    final LockEnableDisableActivity activity;

    CloseServiceListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // The broadcast is sent before finish is called.
            activity.sendBroadcast(new Intent("ACTION_CLOSE"));
            activity.finish();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
