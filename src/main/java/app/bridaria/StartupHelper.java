/*
 * One static call that Splash makes; the rate dialog's buttons get their own listeners, and the
 * alarm is set whether or not the dialog shows.
 */
package app.bridaria;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

// What Splash does on each launch after the app name was sent
final class StartupHelper {

	/**
	 * Shows the rate dialog until the app is rated, and sets the daily reminder alarm that
	 * delivers AlarmReceiver.
	 */
	static void onLaterLaunch(Splash splash) {
		if (!RatePrefs.isRated(splash)) {
			Dialog dialog = new Dialog(splash);
			dialog.setContentView(R.layout.rate_dialog);
			dialog.findViewById(R.id.btnRate).setOnClickListener(
					new RateDialogClickListener(splash, dialog));
			dialog.findViewById(R.id.btnLater).setOnClickListener(
					new DialogDismissListener(dialog));
			dialog.show();
		}

		// Request code 0 and FLAG_UPDATE_CURRENT yield the same PendingIntent on every launch, so
		// setRepeating replaces the earlier alarm instead of adding another.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(splash, 0,
				new Intent(splash, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
		// First fire is one day after now, then daily; launching at 9:00 moves the next reminder
		// to 9:00 tomorrow.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, alarmIntent);
	}
}
