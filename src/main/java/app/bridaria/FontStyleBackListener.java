/*
 * Click listener that passes the click to FontStyle's onBackPressed, so it acts like the back key.
 */
package app.bridaria;

import android.view.View;

// Back button listener of FontStyle
	class FontStyleBackListener implements View.OnClickListener {
		final FontStyle activity;

		FontStyleBackListener(FontStyle fontStyle) {
			activity = fontStyle;
		}

		public void onClick(View v) {
			activity.onBackPressed();
		}
	}
