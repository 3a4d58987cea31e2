package app.bridaria;

import android.telephony.PhoneStateListener;
import android.util.Log;

// Calls updateLockVisibility(false) while the phone rings and updateLockVisibility(true) when idle
public class CallStateListener extends PhoneStateListener {
	final CurtainLockActivity activity;

	CallStateListener(CurtainLockActivity curtainLockActivity) {
		activity = curtainLockActivity;
	}

	public void onCallStateChanged(int state, String incomingNumber) {
		Log.d("MyPhoneListener", state + "   incoming no:" + incomingNumber);

		// 1 is CALL_STATE_RINGING and 0 is CALL_STATE_IDLE; 2, off hook, changes nothing, so the
		// lock stays hidden during the call.
		if (state == 1) {

			try {
				activity.updateLockVisibility(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (state == 0) {

			activity.updateLockVisibility(true);
		}

	}
}
