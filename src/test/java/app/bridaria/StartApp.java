/*
 * Launches Splash against a local catalogue server and prints each grid cell's app name and the
 * native ad's title, then stops the server.
 */
package app.bridaria;

import android.widget.ListAdapter;
import android.widget.TextView;
import catalogue.CatalogueServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, left out of the test run: launches Splash as the launcher would, against the
 * catalogue and stats stand-in, and prints what the launch screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The "catalogue" system property picks the JSON file; without it, the stub catalogue path
        // is resolved against the working directory.
        CatalogueServer server = Host.startServer(System.getProperty("catalogue", "stubs/catalogue/catalogue.json"));
        Splash splash = Host.launch(server);
        ListAdapter grid = splash.gridView.getAdapter();
        System.out.println("Launch screen of " + splash.getString(R.string.app_name));
        for (int i = 0; i < grid.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh cell for each position,
            // so its name can be read without the grid ever laying out.
            TextView name = grid.getView(i, null, splash.gridView).findViewById(R.id.appname);
            System.out.println("  grid cell " + (i + 1) + ": " + name.getText());
        }
        TextView adTitle = splash.findViewById(R.id.native_ad_title);
        System.out.println("  native ad: " + adTitle.getText());
        server.stop();
    }
}
