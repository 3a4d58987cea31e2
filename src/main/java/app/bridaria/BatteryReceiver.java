/*
 * Reads the battery percentage from a battery broadcast and shows it on CurtainLockActivity as
 * text plus one of six bitmaps; the receiver unregisters itself on its first delivery, so each
 * registration gives one reading.
 */
package app.bridaria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {

	final CurtainLockActivity activity;

	BatteryReceiver(CurtainLockActivity curtainLockActivity) {

		activity = curtainLockActivity;
	}

	public void onReceive(Context context, Intent intent) {

		context.unregisterReceiver(this);
		int rawlevel = intent.getIntExtra("level", -1);
		int scale = intent.getIntExtra("scale", -1);

		int level = -1;

		if (rawlevel >= 0 && scale > 0) {
			// Integer percentage: level 45 of scale 50 gives 90, which picks bitmap5; missing
			// extras leave -1, shown as "-1%" with the image unchanged.
			level = (rawlevel * 100) / scale;

		}

		activity.percentageText.setText(level + "%");

		if (level >= 0 && level <= 10) {
			activity.batteryImage.setImageBitmap(activity.bitmap0);
		}

		if (level >= 11 && level <= 20) {
			activity.batteryImage.setImageBitmap(activity.bitmap1);
		}

		if (level >= 21 && level <= 35) {
			activity.batteryImage.setImageBitmap(activity.bitmap2);
		}

		if (level >= 36 && level <= 55) {
			activity.batteryImage.setImageBitmap(activity.bitmap3);
		}

		if (level >= 56 && level <= 75) {
			activity.batteryImage.setImageBitmap(activity.bitmap4);
		}

		if (level >= 76 && level <= 100) {
			activity.batteryImage.setImageBitmap(activity.bitmap5);
		}
	}
}
