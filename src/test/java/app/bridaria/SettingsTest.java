/*
 * Robolectric tests of LockEnableDisableActivity and of what the lock service and boot do. The
 * settings activity's switches write string or int preferences; a fresh activity, opened from the
 * same preferences, must show them again. The lock switch also starts or stops LockUnlockService,
 * and the buttons start other screens, checked by component class name only. The last two tests
 * send screen and boot broadcasts straight to the application to show when the lock screen gets
 * opened.
 */
package app.bridaria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static LockEnableDisableActivity open() {
        return Robolectric.buildActivity(LockEnableDisableActivity.class).setup().get();
    }

    @Test
    public void switchesStartFromTheStoredPrefsAndFlipOncePerClick() {
        LockEnableDisableActivity settings = open();
        // Robolectric starts each test with empty preferences, so nothing stored turns the lock
        // sound on.
        assertFalse(settings.lockSoundSwitch.isSwitchOn());

        // Each click flips the switch once and stores the new state as the string "true" or
        // "false"; clicking vibrate twice ends at "false".
        settings.lockSoundSwitch.performClick();
        assertTrue(settings.lockSoundSwitch.isChecked());
        assertEquals("true", settings.prefs.getString("locksound", ""));
        settings.vibrateSwitch.performClick();
        assertEquals("true", settings.prefs.getString("vibrate", ""));
        settings.vibrateSwitch.performClick();
        assertFalse(settings.vibrateSwitch.isChecked());
        assertEquals("false", settings.prefs.getString("vibrate", ""));

        // A second activity reads the stored strings back: the lock sound stays on, and vibrate,
        // clicked twice, stays off.
        settings = open();
        assertTrue(settings.lockSoundSwitch.isSwitchOn());
        assertFalse(settings.vibrateSwitch.isSwitchOn());
    }

    @Test
    public void lockSwitchStartsAndStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        LockEnableDisableActivity settings = open();
        assertFalse(settings.lockSwitch.isSwitchOn());

        // On stores lockoff 10 and starts LockUnlockService; off stores 100 and stops it. The
        // getInt default of 0 makes either check fail if nothing was written.
        settings.lockSwitch.performClick();
        assertTrue(settings.lockSwitch.isChecked());
        assertEquals(10, settings.prefs.getInt("lockoff", 0));
        assertEquals(LockUnlockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A new activity, built while the first is still open, reads lockoff 10 and shows the lock
        // switch on.
        assertTrue(open().lockSwitch.isSwitchOn());

        settings.lockSwitch.performClick();
        assertFalse(settings.lockSwitch.isChecked());
        assertEquals(100, settings.prefs.getInt("lockoff", 0));
        assertEquals(LockUnlockService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenPreviewSystemLockCustomiseAndClose() {
        LockEnableDisableActivity settings = open();
        settings.findViewById(R.id.btnPreview).performClick();
        assertEquals(CurtainLockActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.btnLockSettings).performClick();
        // Only the class name of the system screen lock chooser is compared; the intent is never
        // resolved against an installed Settings app.
        assertEquals("com.android.settings.ChooseLockGeneric",
                Host.nextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.btnCustomise).performClick();
        assertEquals(Selection_cartain.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.btnClose).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void screenOffOpensTheLockScreenOnlyWhileTheServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() runs, with no start command, which is enough for the screen broadcasts
        // below to reach the service's receiver.
        ServiceController<LockUnlockService> service = Robolectric.buildService(LockUnlockService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.idle();
        assertEquals(CurtainLockActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // Screen off opens the lock screen and sets BootReceiver.screenActive to false; screen on
        // sets it back to true and takes a wake lock.
        assertFalse(BootReceiver.screenActive);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Host.idle();
        assertTrue(BootReceiver.screenActive);
        assertNotNull(ShadowPowerManager.getLatestWakeLock());

        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.idle();
        // After destroy the same broadcast starts nothing, so the receiver lives only as long as
        // the service.
        assertNull(Host.nextStartedActivity());
    }

    @Test
    public void bootOpensTheLockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // No service or activity is created here, so the launch comes from a receiver declared for
        // the boot broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.idle();
        assertEquals(CurtainLockActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }
}
