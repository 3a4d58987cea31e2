/*
 * Returning false leaves every touch unconsumed, so the view's own touch and click handling still
 * runs after this listener.
 */
package app.bridaria;

import android.view.MotionEvent;
import android.view.View;

// Touch listener of the Splash native ad; the touch goes on to the ad
class NativeAdTouchListener implements View.OnTouchListener {

	final Splash splash;

	NativeAdTouchListener(Splash splash) {
		this.splash = splash;
	}

	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
