/*
 * Stores 1 under "font_style" in FontStyle's preferences, shows a confirmation toast and closes
 * FontStyle.
 */
package app.bridaria;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

// Selects font style 1
	class FontStyleOneListener implements View.OnClickListener {
		final FontStyle activity;

		FontStyleOneListener(FontStyle fontStyle) {
			activity = fontStyle;
		}

		public void onClick(View v) {

			SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putInt("font_style", 1);
			// commit writes synchronously, so the value is saved before finish closes the screen.
			editor.commit();

			Toast.makeText(activity.getApplicationContext(),
					"Style Change Successfully", Toast.LENGTH_SHORT)
					.show();
			activity.finish();

		}
	}
