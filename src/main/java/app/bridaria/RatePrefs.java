/*
 * Static helpers over one boolean key, "rated", in the default shared preferences; it reads false
 * until setRated has stored a value.
 */
package app.bridaria;

import android.content.Context;
import android.preference.PreferenceManager;

// Whether the user has rated the app, kept in the default shared preferences
final class RatePrefs {

	static void setRated(Context context, boolean rated) {
		// commit writes synchronously; its boolean result is ignored.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("rated", rated).commit();
	}

	static boolean isRated(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("rated", false);
	}
}
