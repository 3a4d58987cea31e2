/*
 * Sends an "ACTION_CLOSE" broadcast and then finishes Exit_Activity; an exception from either call
 * is printed, and a failed broadcast skips finish.
 */
package app.bridaria;

import android.content.Intent;
import android.view.View;

// Sends the close broadcast and finishes Exit_Activity
    class ExitClickListener implements View.OnClickListener {
    	final Exit_Activity activity;

    	ExitClickListener(Exit_Activity exitActivity) {
    		activity = exitActivity;
    	}

		public void onClick(View v) {
			try {

				activity.sendBroadcast(new Intent("ACTION_CLOSE"));

				activity.finish();

			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}
