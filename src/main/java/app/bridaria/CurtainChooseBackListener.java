/*
 * Click listener that passes the click to CurtainChooseActivity's onBackPressed, as the back key
 * would.
 */
package app.bridaria;

import android.view.View;

class CurtainChooseBackListener implements View.OnClickListener {
		final CurtainChooseActivity activity;

		CurtainChooseBackListener(CurtainChooseActivity activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.onBackPressed();
		}
	}
