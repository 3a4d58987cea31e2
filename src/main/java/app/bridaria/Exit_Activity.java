/*
 * Shows an exit screen with yes, no and more buttons and, when Splash has loaded items, a grid of
 * entries from Splash.recentList. The grid is filled and the list shuffled once in onCreate. Each
 * button and grid tap goes to its own listener object built with this activity. Back is ignored,
 * so the screen closes only through those listeners.
 */
package app.bridaria;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;

public class Exit_Activity extends Activity {
    TextView titleText;
    GridView gridView;
    ExitAppAdapter adapter;
    ImageView exitImage;
    ImageView exitIcon;
    CardView yesCard, noCard;
    RelativeLayout moreLayout;


    /**
     * A connection still being set up counts as connected, and any exception during the lookup
     * reports no network.
     */
    public boolean hasNetwork() {
        try {
            ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            if (netInfo != null
                    && netInfo.isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.exit_layout);
        yesCard = (CardView) findViewById(R.id.btnyes);
        noCard = (CardView) findViewById(R.id.btnno);

        moreLayout = (RelativeLayout) findViewById(R.id.btnmore);
        titleText = (TextView) findViewById(R.id.imageView1);
        exitImage = (ImageView) findViewById(R.id.iv_exit);
        // exitImage and exitIcon are bound to the same view.
        exitIcon = (ImageView) findViewById(R.id.iv_exit);
        gridView = (GridView) findViewById(R.id.list_exit);

        // Any exception in this block, such as a Splash list that does not exist yet, is
        // swallowed, and both views are left as the layout defines them.
        try {
            // The size test is on itemList while the grid shows recentList. With an empty
            // itemList, the placeholder image is shown and the grid is hidden.
            if (Splash.itemList.size() >= 1) {
                adapter = new ExitAppAdapter(Exit_Activity.this, Exit_Activity.this, Splash.recentList);
                gridView.setAdapter(adapter);
                exitImage.setVisibility(View.GONE);
                // Splash.recentList is shuffled in place every time this screen is created, so its
                // order changes between visits.
                Collections.shuffle(Splash.recentList);
            } else {

                exitImage.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // All click handling lives in separate listener classes that each receive this activity.
        gridView.setOnItemClickListener(new ExitItemClickListener(this));

        moreLayout.setOnClickListener(new ExitMoreAppsListener(this));

        yesCard.setOnClickListener(new ExitAllClickListener(this));


        noCard.setOnClickListener(new ExitClickListener(this));
    }
}
