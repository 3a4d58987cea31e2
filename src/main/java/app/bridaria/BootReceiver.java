/*
 * Reacts to screen-off, screen-on and boot-completed broadcasts to put the custom lock screen in
 * front of the user. Screen-off and boot both turn off the system keyguard and launch
 * CurtainLockActivity in a new task, while screen-on only takes a short wake lock. The static
 * screenActive flag records the last screen state seen, for other code to read.
 */
package app.bridaria;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;

public class BootReceiver extends BroadcastReceiver {
	SharedPreferences prefs;

	/**
	 * Starts true, is set false on screen-off and true again on screen-on; boot leaves it
	 * unchanged.
	 */
	public static boolean screenActive = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

			Intent startIntentIn;
			screenActive = false;
			KeyguardManager km = (KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE);
			KeyguardManager.KeyguardLock kl = km
					.newKeyguardLock("IN");
			// Disabling the system keyguard keeps the platform lock from appearing alongside
			// CurtainLockActivity.
			kl.disableKeyguard();

			startIntentIn = new Intent(context, CurtainLockActivity.class);
			// NEW_TASK is required because a receiver's context has no activity task to start
			// into. CLEAR_TOP drops any activities stacked above an existing CurtainLockActivity.
			startIntentIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startIntentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(startIntentIn);

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"TAG");
			// The wake lock is given a 100 ms timeout, so it releases itself without a matching
			// release call.
			lock.acquire(100);
			screenActive = true;

		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			// These are the same steps as screen-off, so the lock screen is up from the first
			// start after boot.
			KeyguardManager keyguardManager = (KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE);
			KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("IN");
			keyguardLock.disableKeyguard();

			Intent startIntent = new Intent(context, CurtainLockActivity.class);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(startIntent);

		}

	}

}
