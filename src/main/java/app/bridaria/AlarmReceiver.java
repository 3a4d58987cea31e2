/*
 * Shows a reminder notification each time this broadcast arrives on a weekday, cycling through a
 * fixed list of messages. The position in the list is kept in the default shared preferences under
 * "counter". onReceive reads it at the start and writes it back only after a notification is
 * posted, so each weekday broadcast moves on by one message.
 */
package app.bridaria;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

@SuppressLint("NewApi")
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * There are five messages, and the saved counter indexes this array, so its length sets where
	 * the cycle wraps.
	 */
	String[] messages = { "It's time to open God Door Lock",
			"Check for latest updates", "Check out the latest features",
			"Time to play with God Door lock screen",
			"Would you like to use the App now" };
	SharedPreferences prefs;
	int savedCounter, messageIndex;

	@Override
	public void onReceive(Context context, Intent intent) {

		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		savedCounter = prefs.getInt("counter", 0);
		// The stored counter is written as the shown index plus one, so it only ever reaches
		// messages.length and is wrapped to 0 here. For example, after the fifth message the
		// stored value is 5; the next broadcast shows message 0 and stores 1.
		messageIndex = savedCounter;

		if (messageIndex == messages.length) {
			messageIndex = 0;
		}

		// Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so on weekends nothing is posted and
		// the counter is left unchanged.
		if ((day != 1) && (day != 7)) {
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
					.setSmallIcon(
							R.mipmap.ic_launcher)
					.setContentTitle(
							context.getResources().getString(R.string.app_name))
					.setContentText(messages[messageIndex]);

			Intent resultIntent = new Intent(context, LockEnableDisableActivity.class);
			// Building the back stack from the activity's declared parent means that pressing back
			// after tapping the notification lands on that parent instead of leaving the app.
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
			stackBuilder.addParentStack(LockEnableDisableActivity.class);
			stackBuilder.addNextIntent(resultIntent);
			PendingIntent resultPendingIntent = stackBuilder
					.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 1 replaces any earlier reminder instead of adding a second one.
			mNotificationManager.notify(1, mBuilder.build());
			messageIndex += 1;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("counter", messageIndex);
			// commit writes synchronously, so the new counter is stored before the receiver
			// returns.
			editor.commit();
		}
	}

}
