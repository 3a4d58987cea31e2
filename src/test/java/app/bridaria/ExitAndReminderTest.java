/*
 * Robolectric tests of the exit screen and the daily reminder receiver. The exit screen is reached
 * the way a user would, through a Splash launch and a back press, so its grid reads the static
 * lists Splash filled from the local catalogue server.
 */
package app.bridaria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import catalogue.CatalogueServer;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndReminderTest {

    private static Exit_Activity openExitScreen() throws Exception {
        // The server is only needed while Splash loads the catalogue; Host.launch waits for the
        // grid, so it can be stopped right after.
        CatalogueServer server = Host.startServer("stubs/catalogue/catalogue.json");
        Splash splash = Host.launch(server);
        server.stop();
        // Drops the activity started during launch so the next intent taken is the one back press
        // sends.
        Host.nextStartedActivity();
        splash.onBackPressed();
        // The exit screen is built from the intent back press sent, as the system would start it.
        return Robolectric.buildActivity(Exit_Activity.class, Host.nextStartedActivity()).setup().get();
    }

    @Test
    public void exitScreenShowsTheOtherAppsAndMoreOpensTheAccountLink() throws Exception {
        Exit_Activity exit = openExitScreen();
        // Two cells, one per entry of Splash.recentList.
        assertEquals(2, exit.gridView.getAdapter().getCount());
        exit.gridView.performItemClick(null, 1, 1);
        assertEquals(Splash.recentList.get(1).get(Splash.keyAppLink), Host.nextStartedActivity().getDataString());

        exit.moreLayout.performClick();
        Intent more = Host.nextStartedActivity();
        // More opens the account link of the first catalogue item, not a per-cell link.
        assertEquals(Splash.itemList.get(0).get(Splash.keyAccountLink), more.getDataString());

        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        exit.moreLayout.performClick();
        // Offline, more starts nothing and only shows the toast.
        assertNull(Host.nextStartedActivity());
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesClosesTheWholeTaskAndNoClosesTheExitScreen() throws Exception {
        Exit_Activity exit = openExitScreen();
        exit.noCard.performClick();
        assertTrue(exit.isFinishing());
        // noCard both finishes and sends ACTION_CLOSE as the first broadcast of the run.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().get(0).getAction());

        exit = openExitScreen();
        exit.yesCard.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void reminderNotifiesTheNextMessageAndOpensTheSettingsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        AlarmReceiver receiver = new AlarmReceiver();
        // A counter of 5 forces the wrap on the next receive.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("counter", 5).commit();
        receiver.onReceive(app, new Intent());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            // The reminder skips the weekend
            assertNull(notification);
            return;
        }
        // The counter wraps: after the last message comes the first
        assertEquals(receiver.messages[0], shadowOf(notification).getContentText().toString());
        // After showing messages[0] the stored counter is 1, ready for the next message.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("counter", 0));
        receiver.onReceive(app, new Intent());
        notification = shadowOf(manager).getNotification(1);
        assertEquals(receiver.messages[1], shadowOf(notification).getContentText().toString());

        // The content intent may hold a stack of intents; the last one is the screen that ends up
        // on top.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(LockEnableDisableActivity.class.getName(),
                opened[opened.length - 1].getComponent().getClassName());
    }
}
