/*
 * Static helpers the Robolectric suites share; startServer must run before launch, since launch
 * reads the server's catalogue URL and the name post goes to the URL startServer sets.
 */
package app.bridaria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import catalogue.CatalogueServer;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs the app's screens in Robolectric against the catalogue and stats stand-in. */
final class Host {

    static CatalogueServer startServer(String catalogue) throws IOException {
        CatalogueServer server = new CatalogueServer(Paths.get(catalogue));
        // A static field, so it stays pointed at this server for later launches in the run.
        SendNameTask.serverUrl = server.url(CatalogueServer.STATS_PATH);
        return server;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, such as results posted back from
        // background work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work the condition waits for has come back. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 passes of 50 ms, about ten seconds, before the assertion fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts Splash as the launcher does, with its catalogue URL pointed at the stand-in. */
    static Splash launch(CatalogueServer server) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, intent);
        Splash splash = controller.get();
        // Must be set before setup, which creates the activity.
        splash.dataUrl = server.url(CatalogueServer.CATALOGUE_PATH);
        controller.setup();
        if (splash.isNetworkAvailable()) {
            waitUntil(() -> splash.gridView.getAdapter() != null);
        }
        idle();
        return splash;
    }

    static Intent nextStartedActivity() {
        // Takes the oldest started intent not yet taken, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
