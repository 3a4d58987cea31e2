/*
 * Robolectric tests of the Splash launch screen against a local CatalogueServer started fresh for
 * each test. They cover the online and offline launch, the once-only name post, the rate dialog
 * and daily alarm on later launches, the grid and card clicks, and the permission requests and
 * their denial paths. Launches within one test share preferences, so only the first launch in a
 * test counts as a first launch.
 */
package app.bridaria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import catalogue.CatalogueServer;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    private static final int DENIED = PackageManager.PERMISSION_DENIED;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    /**
     * Same order as the grant results passed to onRequestPermissionsResult below.
     */
    private static final String[] ASKED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private CatalogueServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer("stubs/catalogue/catalogue.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info isNetworkAvailable reports false, and Host.launch then skips
        // waiting for the grid.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineLaunchFillsTheGridShowsTheAdAndPostsTheNameOnce() throws Exception {
        Splash splash = Host.launch(server);
        // The name post runs in the background, so wait for the server to record it.
        Host.waitUntil(() -> server.names.size() == 1);

        assertEquals("Curtain Lock Screen #", server.names.get(0));
        assertEquals(View.VISIBLE, splash.gridView.getVisibility());
        assertEquals(View.GONE, splash.splashImage.getVisibility());
        // Six grid cells and two recent entries come from the served catalogue.
        assertEquals(6, splash.gridView.getAdapter().getCount());
        assertEquals(2, Splash.recentList.size());
        View cell = splash.gridView.getAdapter().getView(0, null, splash.gridView);
        assertEquals(Splash.itemList.get(0).get(Splash.keyAppName),
                ((TextView) cell.findViewById(R.id.appname)).getText().toString());

        TextView adTitle = splash.findViewById(R.id.native_ad_title);
        assertEquals("Sample ad", adTitle.getText().toString());
        // The media height is min(width / aspect, screen height / 3) for the 1200x628 cover
        View media = splash.findViewById(R.id.native_ad_media);
        int width = splash.getResources().getDisplayMetrics().widthPixels;
        int height = splash.getResources().getDisplayMetrics().heightPixels;
        // E.g. a 320x470 screen: 320 / 1.911 gives 167 and 470 / 3 gives 156, so the media is 156
        // pixels tall.
        assertEquals(Math.min((int) (width / (1200.0 / 628)), height / 3), media.getLayoutParams().height);

        Splash later = Host.launch(server);
        // The wait gives a second post time to arrive; one name in total proves later launches do
        // not send it again.
        Thread.sleep(300);
        Host.idle();
        assertEquals(1, server.names.size());
        assertEquals(6, later.gridView.getAdapter().getCount());
    }

    @Test
    public void laterLaunchShowsTheRateDialogUntilRatedAndSetsTheDailyReminder() throws Exception {
        Host.launch(server);
        // No dialog at all on the first launch, rate or otherwise.
        assertNull(ShadowDialog.getLatestDialog());

        Splash splash = Host.launch(server);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Later only closes the dialog; rated stays false, so it returns on the next launch.
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(RatePrefs.isRated(splash));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm set on the second launch repeats daily and fires AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Host.launch(server);
        dialog = ShadowDialog.getLatestDialog();
        // Rate both closes the dialog and stores rated as true.
        dialog.findViewById(R.id.btnRate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RatePrefs.isRated(splash));

        // Clears the last dialog so a null below proves the fourth launch showed none.
        ShadowDialog.reset();
        Host.launch(server);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineLaunchShowsTheSplashImageAndNoGrid() throws Exception {
        goOffline();
        Splash splash = Host.launch(server);
        assertEquals(View.VISIBLE, splash.splashImage.getVisibility());
        assertEquals(View.VISIBLE, splash.appNameText.getVisibility());
        assertEquals(View.GONE, splash.gridView.getVisibility());
        // Offline the banner is hidden and no native ad view is added.
        assertEquals(View.GONE, splash.findViewById(R.id.adViewContainer_Banner).getVisibility());
        assertEquals(0, ((LinearLayout) splash.findViewById(R.id.native_ad_container)).getChildCount());
        Thread.sleep(300);
        // Even after a wait nothing was posted, since an offline launch sends no name.
        assertTrue(server.names.isEmpty());
    }

    @Test
    public void cellAlbumAndStartCardsOpenWhatTheyName() throws Exception {
        Splash splash = Host.launch(server);
        // Discards any activity started during launch so each later check sees only its own click.
        Host.nextStartedActivity();

        // Position 2 opens itemList[2]'s app link in a VIEW intent.
        splash.gridView.performItemClick(null, 2, 2);
        Intent link = Host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Splash.itemList.get(2).get(Splash.keyAppLink), link.getDataString());

        splash.albumCard.performClick();
        assertEquals(AppConstants.playStoreUrl, Host.nextStartedActivity().getDataString());

        splash.startCard.performClick();
        assertEquals(LockEnableDisableActivity.class.getName(),
                Host.nextStartedActivity().getComponent().getClassName());

        goOffline();
        splash.albumCard.performClick();
        // Offline, album starts nothing and only shows the toast.
        assertNull(Host.nextStartedActivity());
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShorterListFillsOnlyItsCells() throws Exception {
        Splash splash = Host.launch(server);
        // The adapter sizes itself from the list it is given, three here, not from
        // Splash.itemList.
        SplashAppAdapter adapter = new SplashAppAdapter(splash, splash, new ArrayList<>(Splash.itemList.subList(0, 3)));
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void eachMissingPermissionIsAskedFor() throws Exception {
        Splash splash = Host.launch(server);
        // CAMERA is granted but not among those asked, so it leaves the request unchanged.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        assertFalse(splash.checkPermissions());
        // Only the two still missing are requested, in the order checkPermissions lists them.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void anyDeniedPermissionIsTold() throws Exception {
        Splash splash = Host.launch(server);
        ShadowToast.reset();
        // One DENIED among the results is enough for the toast.
        splash.onRequestPermissionsResult(1, ASKED, new int[] {GRANTED, DENIED, GRANTED});
        assertEquals("Go to settings and enable permissions !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitScreen() throws Exception {
        Splash splash = Host.launch(server);
        Host.nextStartedActivity();
        splash.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsShowTheRationaleDialogOrTheToast() throws Exception {
        Splash splash = Host.launch(server);
        String[] requested = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The launch itself already asked for all three.
        assertTrue(Arrays.asList(requested).containsAll(Arrays.asList(ASKED)));

        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // With a rationale due for write storage, an all-denied result shows the storage rationale
        // dialog instead of the toast.
        splash.onRequestPermissionsResult(1, ASKED, new int[] {DENIED, DENIED, DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.storageMessage, shadowOf(dialog).getMessage().toString());
        shadowOf(splash).getLastRequestedPermission();
        // Positive asks again, so a request is on record afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(shadowOf(splash).getLastRequestedPermission());

        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        ShadowToast.reset();
        // Without a rationale the same result falls back to the settings toast.
        splash.onRequestPermissionsResult(1, ASKED, new int[] {DENIED, DENIED, DENIED});
        assertEquals("Go to settings and enable permissions !", ShadowToast.getTextOfLatestToast());
    }
}
