/*
 * For messages whose what is 99, sets the lock activity's shared Time to now and splits hour,
 * minute, day of month, month and year into tens and ones digits; other messages only reach the
 * base Handler.
 */
package app.bridaria;

import android.os.Handler;
import android.os.Message;

// Handles clock messages (what == 99) of the lock activity
class ClockHandler extends Handler {
	
	final CurtainLockActivity activity;
	
	ClockHandler(CurtainLockActivity curtainLockActivity) {
		this.activity = curtainLockActivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 99) {
			this.activity.time.setToNow();
				int hour = this.activity.time.hour;
				int tensHour = hour / 10;
				int onesHour = hour % 10;
				int minute = this.activity.time.minute;
				int tensMinute = minute / 10;
				int onesMinute = minute % 10;
				int weekDay = this.activity.time.weekDay;
				int tensMonthDay = this.activity.time.monthDay / 10;
				int onesMonthDay = this.activity.time.monthDay % 10;
				// Time.month counts from 0, so one is added: month 8 becomes 9, giving the digits
				// 0 and 9.
				int tensMonth = (this.activity.time.month + 1) / 10;
				int onesMonth = (this.activity.time.month + 1) % 10;
				int tensYear = (this.activity.time.year % 100) / 10;
				int onesYear = this.activity.time.year % 10;
		}
	}
}
