package app.bridaria;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

// Calls updateLockVisibility(false) while the phone rings and updateLockVisibility(true) when idle
public class CallStateListener extends PhoneStateListener {
	final CurtainLockActivity activity;

	CallStateListener(CurtainLockActivity curtainLockActivity) {
		activity = curtainLockActivity;
	}

	public void onCallStateChanged(int state, String incomingNumber) {
		Log.d("MyPhoneListener", state + "   incoming no:" + incomingNumber);

		// Off hook changes nothing, so the lock stays hidden during the call.
		if (state == TelephonyManager.CALL_STATE_RINGING) {

			try {
				activity.updateLockVisibility(false);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (state == TelephonyManager.CALL_STATE_IDLE) {

			activity.updateLockVisibility(true);
		}

	}
}
