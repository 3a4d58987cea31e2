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
		// Only message 99 is handled; other messages are ignored.
		if (message.what == 99) {
			this.activity.time.setToNow();
				int hour = this.activity.time.hour;
				// Despite the names, for hour 14 OnesHour is 1 and TensHour is 4; minutes and day
				// split the same way.
				int OnesHour = hour / 10;
				int TensHour = hour % 10;
				int minute = this.activity.time.minute;
				int OnesMin = minute / 10;
				int TensMin = minute % 10;
				int weekDay = this.activity.time.weekDay;
				int OnesWeekDay = this.activity.time.monthDay / 10;
				int TensWeekDay = this.activity.time.monthDay % 10;
				// Time.month counts from 0, so 1 is added first: month 11 gives 1 and 2.
				int OnesMonth = (this.activity.time.month + 1) / 10;
				int TensMonth = (this.activity.time.month + 1) % 10;
				int OnesYear = (this.activity.time.year % 100) / 10;
				int TensYear = this.activity.time.year % 10;
		}
	}
}
