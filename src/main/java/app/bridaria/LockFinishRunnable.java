/*
 * Run one second after the lock animation ends: finishes CurtainLockActivity, then removes its
 * lockLayout from the window manager; an exception is printed and ignored.
 */
package app.bridaria;

class LockFinishRunnable implements Runnable {

	final LockAnimationListener animationListener;

	LockFinishRunnable(LockAnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	public void run() {
		try {
			animationListener.activity.finish();
			animationListener.activity.windowManager
					.removeView(animationListener.activity.lockLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
