/*
 * Lets the user pick one of six lock-screen backgrounds from a Gallery, previewing the current
 * pick, and saves the choice when it is confirmed. Each gallery selection updates selectedIndex
 * and the preview. The yes button copies that index into the static selectedBackground,
 * CurtainApplication.selectedDoor and the "selected_door" preference, then closes the screen. When
 * a network is available it also shows a banner ad on creation and requests an interstitial ad on
 * confirm.
 */
package app.bridaria;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class CurtainChooseActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, InterstitialAdListener {
    CurtainGalleryAdapter adapter;
    Gallery gallery;
    ImageView previewImage;
    private ImageView backButton;

    /**
     * Static, but reset to 0 in every onCreate, so it only holds a confirmed choice after yes is
     * pressed in the current instance.
     */
    public static int selectedBackground;
    int selectedIndex;
    /**
     * The index into this array is what gets stored under "selected_door", and CurtainLockActivity
     * picks its door animation by the same index. Reordering this array therefore changes which
     * animation each saved choice gets.
     */
    public static int[] backgroundDrawables = {R.drawable.a_1, R.drawable.b_1,
            R.drawable.c_1, R.drawable.e_1, R.drawable.f_1, R.drawable.g_1};

    private InterstitialAd interstitialAd;
    SharedPreferences prefs;

    public void setupListeners() {
        this.gallery.setOnItemSelectedListener(this);
        // Selecting position 0 fires onItemSelected, which fills the preview before the user
        // touches anything.
        this.gallery.setSelection(0);

        findViewById(R.id.btnBackground_yes).setOnClickListener(this);
        findViewById(R.id.btnBackground_no).setOnClickListener(this);
    }

    public void bindViews() {
        gallery = (Gallery) findViewById(R.id.gallery);
        previewImage = (ImageView) findViewById(R.id.switcher);
    }

    public void setupGallery() {
        adapter = new CurtainGalleryAdapter(this, this);
        gallery.setAdapter(adapter);
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connection that is still being set up counts as available, so ads can be requested
        // before the link is fully up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * Ad loading is asynchronous; this callback shows the interstitial once the request started in
     * onClick has finished.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackground_yes:
                // With no network, no ad is requested, but the selection below is still saved.
                if (isNetworkAvailable()) {
                    interstitialAd = new InterstitialAd(
                            CurtainChooseActivity.this,
                            AppConstants.interstitialPlacementId);
                    interstitialAd.setAdListener(CurtainChooseActivity.this);
                    interstitialAd.loadAd();

                    // This check runs straight after loadAd, so the ad is shown here only if it
                    // already reports loaded; otherwise onAdLoaded is the path that shows it.
                    if (interstitialAd != null
                            && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }

                }
                // The saved value is whatever the gallery last reported. For example, with the
                // third image selected, 2 is stored and CurtainLockActivity later loads
                // win2_anim2.
                selectedBackground = selectedIndex;
                CurtainApplication.selectedDoor = selectedBackground;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selected_door", selectedBackground);
                // commit writes synchronously, so the lock screen reads the new door the next time
                // it is created.
                editor.commit();

                Toast.makeText(this, "Background Set Successfully..",
                        Toast.LENGTH_LONG).show();
                finish();
                break;

            case R.id.btnBackground_no:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curtain_choose);

        // The banner container is hidden when offline so that its space collapses.
        RelativeLayout adViewContainerBanner = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);

        if (isNetworkAvailable()) {
            adViewContainerBanner.setVisibility(View.VISIBLE);

            AdView adView = new AdView(this,
                    AppConstants.bannerPlacementId,
                    AdSize.BANNER_320_50);

            adViewContainerBanner.addView(adView);
            adView.loadAd();
        } else {
            adViewContainerBanner.setVisibility(View.GONE);
        }


        // These are the default preferences, the same store CurtainLockActivity reads
        // "selected_door" from.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // bindViews and setupGallery must run before setupListeners, because setupListeners uses
        // the gallery, and onItemSelected uses both previewImage and the adapter.
        bindViews();
        selectedBackground = 0;
        setupGallery();
        setupListeners();
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new CurtainChooseBackListener(this));
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        selectedIndex = position;
        // position indexes backgroundDrawables directly, so a gallery item beyond its sixth entry
        // would throw here.
        previewImage.setImageResource(backgroundDrawables[selectedIndex]);
        // Redraws the gallery items after every selection change.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
