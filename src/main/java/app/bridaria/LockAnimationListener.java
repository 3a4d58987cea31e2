package app.bridaria;

import android.os.Handler;
import android.view.animation.Animation;

// When the lock animation ends, plays the lock sound and door animation, then closes the lock screen after a second
class LockAnimationListener implements Animation.AnimationListener {

	final CurtainLockActivity activity;

	LockAnimationListener(CurtainLockActivity curtainLockActivity) {

		activity = curtainLockActivity;
	}

	public void onAnimationStart(Animation animation) {

	}

	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// lockSoundName holds a text flag; only the exact string "true" plays the sound.
		if(activity.lockSoundName.equals("true")){
			activity.lockSound.start();
		}

		activity.doorAnimation.start();

		// The handler uses this thread's looper, so the finish runs on the UI thread one second
		// later, after the door animation has started.
		Handler lockLayoutHandler = new Handler();
		lockLayoutHandler.postDelayed(new LockFinishRunnable(this), 1000L);
	}
}
