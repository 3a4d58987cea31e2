package app.bridaria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import catalogue.CatalogueServer;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launch() throws Exception {
        CatalogueServer server = new CatalogueServer(Paths.get("stubs/catalogue/catalogue.json"));
        SendNameTask.serverUrl = server.url(CatalogueServer.STATS_PATH);
        ActivityController<Splash> c = Robolectric.buildActivity(Splash.class);
        c.get().dataUrl = server.url(CatalogueServer.CATALOGUE_PATH);
        c.setup();
        for (int i = 0; i < 50; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        GridView g = c.get().gridView;
        System.out.println("adapter " + g.getAdapter() + " names " + server.names + " items " + Splash.itemList);
        TextView t = c.get().findViewById(R.id.native_ad_title);
        System.out.println("ad title " + (t == null ? null : t.getText()));
        server.stop();
    }
}
