/*
 * Click listener that opens CurtainLockActivity, using the LockEnableDisableActivity itself as the
 * launching context, so no new-task flag is needed.
 */
package app.bridaria;

import android.content.Intent;
import android.view.View;

class OpenCurtainLockListener implements android.view.View.OnClickListener {

    final LockEnableDisableActivity activity;

    OpenCurtainLockListener(LockEnableDisableActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
      activity.startActivity(new Intent(activity, CurtainLockActivity.class));
    }
}
