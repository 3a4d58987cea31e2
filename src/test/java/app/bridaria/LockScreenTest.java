/*
 * Robolectric tests that open CurtainLockActivity and check what it shows and does: the clock and
 * battery text, the curtain restored from saved preferences, drag-to-unlock with optional sound
 * and vibration, hiding during a ringing call, and cleanup on destroy. Each test builds a fresh
 * activity through open(), after @Before resets the static values the app's classes share. A drag
 * is faked by sending touch events straight to the handle view. Delayed steps are reached by
 * moving the main looper's clock forward in set amounts.
 */
package app.bridaria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Every test runs on a 720 by 1280 dp screen unless it sets its own qualifiers, and the drag
 * targets below are chosen against that height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class LockScreenTest {

    @Before
    public void newProcess() {
        // Statics outlive a single test in the same JVM, so a door or text colour left by one test
        // would change what the next activity shows.
        CurtainApplication.selectedDoor = 0;
        Selection_cartain.textColor = android.graphics.Color.WHITE;
        // Every media source reports a 500 ms duration and no preparation delay, so the lock sound
        // player can prepare and start under the shadow whatever source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static CurtainLockActivity open() {
        // setup() runs create, start, post-create, resume and visible, so the lock layout is
        // already attached when a test looks at it.
        return Robolectric.buildActivity(CurtainLockActivity.class).setup().get();
    }

    /**
     * Sends only DOWN and then MOVE, both at the same time stamp and never UP, so a test sees what
     * the handle does while the finger is still down; toY is the finger's y in the handle's own
     * coordinates.
     */
    private static void drag(CurtainLockActivity lock, float toY) {
        View handle = lock.lockLayout.findViewById(R.id.imagebhatan);
        long now = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
    }

    /**
     * Values are stored as the strings "true" and "false", in the same form the settings screen
     * writes, and each test calls this before open() so the new activity sees them.
     */
    private static void setPrefs(String sound, String vibrate) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.packageName, 0).edit()
                .putString("locksound", sound).putString("vibrate", vibrate).commit();
    }

    @Test
    public void showsTheLiveClockAndTheBattery() throws Exception {
        CurtainLockActivity lock = open();
        assertTrue(lock.lockLayout.isAttachedToWindow());
        Thread.sleep(1100);
        Host.idle();
        // Only the shapes are checked, so the test passes at any hour: the hour may have one
        // digit, the seconds carry a leading space, and the date reads as a three-letter day, day
        // of month, three-letter month and four-digit year.
        assertTrue(lock.timeText.getText().toString().matches("\\d{1,2}:\\d\\d"));
        assertTrue(lock.secondsText.getText().toString().matches(" \\d{1,2}"));
        assertTrue(lock.dateText.getText().toString().matches("\\w{3}, \\d{1,2} \\w{3}, \\d{4}"));

        // Level 37 of scale 50 is 37 * 100 / 50 = 74, so "74%" shows the activity scales by the
        // extra rather than printing the raw level, and b4 is the icon expected for that
        // percentage.
        lock.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37).putExtra("scale", 50));
        Host.idle();
        assertEquals("74%", lock.percentageText.getText().toString());
        BitmapDrawable icon = (BitmapDrawable) lock.batteryImage.getDrawable();
        assertEquals(R.drawable.b4, shadowOf(icon.getBitmap()).getCreatedFromResId());
    }

    @Test
    public void theSavedCurtainSurvivesANewProcess() {
        // The door goes into the default preferences, not the package-named file that setPrefs
        // uses, and @Before set the static to 0, so win5_anim5 can only come from the stored
        // value, as after a process restart.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("selected_door", 3).commit();
        CurtainLockActivity lock = open();
        assertEquals(R.drawable.win5_anim5, shadowOf(lock.doorAnimation).getCreatedFromResId());
    }

    @Test
    public void dragPastTheLineSlidesPlaysTheSoundVibratesAndUnlocks() {
        setPrefs("true", "true");
        CurtainLockActivity lock = open();
        // A drag to 1000 stays short of the unlock line on this 1280-tall screen: the handle has
        // no slide animation, yet with vibrate on the vibrator is already running.
        drag(lock, 1000);
        assertNull(lock.lockLayout.findViewById(R.id.imagebhatan).getAnimation());
        assertTrue(shadowOf((Vibrator) lock.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // 1300 is past the line; 600 ms later the sound has started and the curtain is animating
        // but the activity is not finishing, and only after 1000 ms more does it finish and take
        // its layout off the window.
        drag(lock, 1300);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.lockSound).getState());
        assertTrue(lock.doorAnimation.isRunning());
        assertFalse(lock.isFinishing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(lock.isFinishing());
        assertFalse(lock.lockLayout.isAttachedToWindow());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void aScreenShorterThanTheLineUnlocksNearItsBottom() {
        CurtainLockActivity lock = open();
        // On an 800-tall screen a drag to 780 must start the slide, so the unlock line is kept
        // within reach of a screen shorter than it.
        drag(lock, 780);
        assertNotNull(lock.lockLayout.findViewById(R.id.imagebhatan).getAnimation());
    }

    @Test
    public void noSoundWhenTheLockSoundIsOff() {
        setPrefs("false", "false");
        CurtainLockActivity lock = open();
        // The same unlocking drag and 1600 ms still finish the activity when both flags are
        // "false", but the player never reaches STARTED and nothing vibrates.
        drag(lock, 1300);
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.lockSound).getState());
        assertFalse(shadowOf((Vibrator) lock.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aRingingCallHidesTheLockAndIdleShowsItAgain() {
        CurtainLockActivity lock = open();
        TelephonyManager telephony = (TelephonyManager) lock.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow's setCallState tells the registered call-state listeners at once, so the
        // visibility can be checked with no idling.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(View.GONE, lock.lockLayout.getVisibility());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(View.VISIBLE, lock.lockLayout.getVisibility());
    }

    @Test
    public void destroyingTheLockTakesItsOverlayOffAndStopsListeningForCalls() {
        ActivityController<CurtainLockActivity> controller = Robolectric.buildActivity(CurtainLockActivity.class).setup();
        CurtainLockActivity lock = controller.get();
        // A controller is kept so the activity can be destroyed. A ringing call afterwards leaves
        // the layout VISIBLE, which shows the call listener was removed, not just that the overlay
        // was detached.
        controller.destroy();
        Host.idle();
        assertFalse(lock.lockLayout.isAttachedToWindow());
        TelephonyManager telephony = (TelephonyManager) lock.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(View.VISIBLE, lock.lockLayout.getVisibility());
    }
}
