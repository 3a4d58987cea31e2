/*
 * Loops on the calling thread until the given CurtainLockActivity reports finishing, sleeping one
 * second between refreshes; an interrupt ends it at once.
 */
package app.bridaria;

// Keeps the lock screen's clock going: refreshes it about once a second until the activity is finishing
class BackgroundTask implements Runnable {

	final CurtainLockActivity activity;

	BackgroundTask(CurtainLockActivity curtainLockActivity) {
		activity = curtainLockActivity;
	}

	public void run() {
		while (!activity.isFinishing()) {
			activity.refreshUi();
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
