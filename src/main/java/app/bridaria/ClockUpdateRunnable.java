/*
 * Each run writes the current date, time and seconds into the lock activity's text views, keeping
 * the time string in the activity's pendingText; any exception is swallowed.
 */
package app.bridaria;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// Updates the date and time views of the lock activity
class ClockUpdateRunnable implements Runnable {
	final CurtainLockActivity activity;

	ClockUpdateRunnable(CurtainLockActivity curtainLockActivity) {
		activity = curtainLockActivity;
	}

	@SuppressLint("SimpleDateFormat")
	public void run() {
		try 
		{	
			Date currentTime = new Date();
			int hours = currentTime.getHours();
			int minutes = currentTime.getMinutes();
			int seconds = currentTime.getSeconds();

			// Only minutes are zero-padded: 9:05 shows as "9:05", not "09:05".
			if (minutes >= 10)
				activity.pendingText = hours + ":" + minutes;
			else 
				activity.pendingText = hours + ":0" + minutes;

			activity.dateText.setText(new SimpleDateFormat("EEE, d MMM, yyyy")
			.format(Calendar.getInstance().getTime()));

			activity.timeText.setText(activity.pendingText);
			// Seconds go to secondsText with a leading space, unpadded.
			activity.secondsText.setText(" " + seconds);

		} 
		catch (Exception e) {
		}
	}
}
