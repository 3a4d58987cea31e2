package app.bridaria;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

// finishAffinity in Exit_Activity
	class ExitAllClickListener implements View.OnClickListener {
		final Exit_Activity activity;

		ExitAllClickListener(Exit_Activity exitActivity) {
			activity = exitActivity;
		}

		/**
		 * The annotation only silences the lint API check; finishAffinity exists from API 16.
		 */
		@SuppressLint("NewApi")
		public void onClick(View v) {
			try {
				// finish this activity and all activities below it in the task
				activity.finishAffinity();
				// Sent after finishAffinity, while this activity can still send it.
				activity.sendBroadcast(new Intent("ACTION_CLOSE"));
				activity.finish();

			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	}
