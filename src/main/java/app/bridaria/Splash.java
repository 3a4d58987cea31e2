/*
 * Launch screen activity. onCreate shows a banner and a native ad when a network is available, and
 * the app-name label otherwise. On API levels above LOLLIPOP it asks for storage, camera and
 * phone-state permissions. It uses the "gm" preference to decide between the one-time name upload
 * and StartupHelper, then loads the app list for the grid and wires up the grid and the cards. The
 * activity is the com.facebook.ads listener for both the native ad and the back-press
 * interstitial, and a back press always moves on to Exit_Activity.
 */
package app.bridaria;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class Splash extends Activity implements InterstitialAdListener {
	
	/**
	 * Static, so these are shared process-wide; prefs is set on every onCreate, but prefsEditor is
	 * set only on the launch that starts the name upload.
	 */
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	/**
	 * Replaced with new empty lists on every onCreate, and shared through static fields.
	 */
	public static ArrayList<HashMap<String, String>> itemList, favoriteList, recentList;
	CardView startCard, albumCard;
	ProgressDialog progressDialog;
	ImageView splashImage;
	GridView gridView;
	SplashAppAdapter listAdapter;
	/**
	 * gmValue mirrors the "gm" preference: "" before the first run, "0" once initialized, and "1"
	 * after the name upload has been started.
	 */
	String sentName,gmValue;
	String storageMessage = "Storage Permission required for this app";
	String dataUrl = "http://www.appcatalog.example/json_data/jsn_11.php";
	JSONArray jsonData = null;
	static String 	
	keyData = "data",
	keyAppName = "app_name",
	keyAppLink = "app_link",
	keyAppIcon = "app_icon",
	keyItemColor = "item_color",
	keyStarIcon = "star_icon",
	keyItemInstall = "item_install",
	keyAccountLink = "account_link" ;
	int startCount = 0,counter=0;
	private int writeStorageResult;
	TextView appNameText;
	private Typeface customTypeface;
	

	
	private LinearLayout adUnitLayout;
	private InterstitialAd interstitialAd;
	private AdChoicesView adChoicesView;
	private NativeAd nativeAd;
	/**
	 * Static so that the static bindNativeAd can set its background; onCreate must assign it
	 * before any native ad is bound.
	 */
	private static LinearLayout nativeAdContainer;

	/**
	 * Fills the ad_unit views with the ad's title, body and icon, sizes the media view, then
	 * registers the whole unit for interaction. The media height is the unit width divided by the
	 * cover's aspect ratio, capped at a third of the screen height. Example: a 1200x628 cover in a
	 * 1080-wide unit on a 1920-high screen gives 1080 / 1.911, about 565, which is under the 640
	 * cap.
	 */
	public static void bindNativeAd(NativeAd nativeAd, View adUnitView,
			Context context) {
		
		ImageView nativeAdIcon = (ImageView) adUnitView
				.findViewById(R.id.native_ad_icon);

		TextView nativeAdTitle = (TextView) adUnitView
				.findViewById(R.id.native_ad_title);

		TextView nativeAdBody = (TextView) adUnitView
				.findViewById(R.id.native_ad_body);

		MediaView adMedia = (MediaView) adUnitView
				.findViewById(R.id.native_ad_media);

		nativeAdTitle.setText(nativeAd.getAdTitle());
		nativeAdBody.setText(nativeAd.getAdBody());

		NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

		nativeAdContainer.setBackgroundColor(Color.WHITE);
		
		NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
		int coverImageHeight = adCoverImage.getHeight();
		int coverImageWidth = adCoverImage.getWidth();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// A unit that has not been laid out yet reports width 0, so the screen width is used
		// instead.
		int adWidth = (adUnitView.getWidth() > 0 ? adUnitView.getWidth()
				: metrics.widthPixels);
		double aspectRatio = (double) coverImageWidth / coverImageHeight;
		int maxHeight = metrics.heightPixels / 3;
		adMedia.setLayoutParams(new LinearLayout.LayoutParams(adWidth, Math
				.min((int) (adWidth / aspectRatio), maxHeight)));

		adMedia.setNativeAd(nativeAd);

		// Registered last, after every view has its content and size.
		nativeAd.registerViewForInteraction(adUnitView);
	}
	/**
	 * Both buttons get the same listener, so any difference between OK and Cancel depends on the
	 * button argument that listener receives.
	 */
	private void showDialog(String message, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton("OK", okListener)
				.setNegativeButton("Cancel", okListener)
				.create()
				.show();
		
	}
	
	/**
	 * Checks four permissions: write storage, camera, read storage and phone state. If any is
	 * missing, only the missing ones are requested in a single call with request code 1, and false
	 * is returned; the answer arrives later in onRequestPermissionsResult. Returns true only when
	 * all four are already granted.
	 */
	final boolean checkPermissions() {
		int readStorageResult;
		readStorageResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
		writeStorageResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

		int cameraResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.CAMERA);
		int phoneStateResult = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_PHONE_STATE);

		List<String> listPermissionsNeeded = new ArrayList<>();

		if (writeStorageResult != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (cameraResult != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}
		if (readStorageResult != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (phoneStateResult != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
			return false;
		}

		return true;
	}
	
	/**
	 * Permissions missing from the response keep their default of granted. The dialog or toast
	 * appears when any of the three tracked permissions is denied.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Only request code 1, the code checkPermissions uses, is handled.
		switch (requestCode) {
			case 1:
			{
				Map<String, Integer> perms = new HashMap<>();
				perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
				perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
				perms.put(android.Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
				// Fill with results

				if (grantResults.length > 0) {
					// An empty grantResults skips everything, so neither a dialog nor a toast
					// appears.
					for (int i = 0; i < permissions.length; i++) {
						// Each result replaces the seeded default by name; for example, a denied
						// WRITE_EXTERNAL_STORAGE stores PERMISSION_DENIED (-1) and makes the check
						// below true.
						perms.put(permissions[i], grantResults[i]);
					}

					if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| perms.get(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ) {
						// Permission Denied
						if (ActivityCompat.shouldShowRequestPermissionRationale(this,
								Manifest.permission.READ_EXTERNAL_STORAGE)||ActivityCompat.shouldShowRequestPermissionRationale(this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

							// The rationale is checked only for the two storage permissions, so a
							// denial of READ_PHONE_STATE alone reaches the toast branch unless a
							// storage rationale is due.
							showDialog(storageMessage, new PermissionDialogListener(this));

						} else {
							Toast.makeText(this, "Go to settings and enable permissions !", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
			break;

			default:
				break;

		}

	}
	/**
	 * Treats a network that is still connecting as available and returns false when there is no
	 * active network; each call queries the current state.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager)
				getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	
	@Override
	public void onAdClicked(Ad ad) {
		
	}

	/**
	 * One callback serves both the interstitial and the native ad: it first shows the interstitial
	 * if that is loaded, then continues only for the current native ad.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {

			interstitialAd.show();
		}

		// An interstitial load or an outdated native ad stops here, so binding happens only for
		// this activity's nativeAd.
		if (nativeAd == null || nativeAd != ad) {
			return;
		}

		// Unregister last ad
		nativeAd.unregisterView();

		// The AdChoices view is created once and inserted at index 0, so repeated loads do not add
		// copies.
		if (adChoicesView == null) {
			adChoicesView = new AdChoicesView(this, nativeAd, true);
			adUnitLayout.addView(adChoicesView, 0);
		}

		// Create native UI using the ad metadata.
		bindNativeAd(nativeAd, adUnitLayout, this);

		// Registering a touch listener.
		nativeAd.setOnTouchListener(new NativeAdTouchListener(this));

	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(),
				Exit_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
		if (isNetworkAvailable()) {

			interstitialAd = new InterstitialAd(this,
					AppConstants.interstitialPlacementId);
			interstitialAd.setAdListener(this);
			interstitialAd.loadAd();
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {

				interstitialAd.show();
			}
		}

		// Runs whether or not an ad was shown.
		startActivity(intent);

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		// Online, a 320x50 banner is added and loaded into the container; offline, the container
		// is set to GONE so it takes no space.
		RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);
		if (isNetworkAvailable()) {
			bannerContainer.setVisibility(View.VISIBLE);

			AdView bannerAdView = new AdView(this,
					AppConstants.bannerPlacementId, AdSize.BANNER_320_50);

			bannerContainer.addView(bannerAdView);

			bannerAdView.loadAd();

		} else {
			bannerContainer.setVisibility(View.GONE);
		}
		// The prefs file is named after AppConstants.packageName.
		prefs = getSharedPreferences(AppConstants.packageName, MODE_PRIVATE);
		startCard = (CardView) findViewById(R.id.ivstart);
		albumCard = (CardView) findViewById(R.id.ivalbum);
		splashImage = (ImageView) findViewById(R.id.iv);
		appNameText = (TextView)findViewById(R.id.app_name);
		customTypeface = Typeface.createFromAsset(this.getAssets(),
				"font18.ttf");

		// Assigned before the native ad starts loading, because bindNativeAd reads this static
		// field from the load callback.
		nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		// Online, the native ad unit replaces the app-name label; offline, the label is shown in
		// the asset font font18.ttf.
		if (isNetworkAvailable()) {
			appNameText.setVisibility(View.GONE);
			LayoutInflater inflater = LayoutInflater.from(Splash.this);
			adUnitLayout = (LinearLayout) inflater.inflate(R.layout.ad_unit,
					nativeAdContainer, false);
			nativeAdContainer.addView(adUnitLayout);

			nativeAd = new NativeAd(Splash.this,
					AppConstants.nativeAdPlacementId);

			nativeAd.setAdListener(Splash.this);
			// The ALL flag asks for the ad's media to be cached as well.
			nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);

		}else {
			appNameText.setVisibility(View.VISIBLE);
			appNameText.setTypeface(customTypeface);
			
		}

	
		// The strict comparison means permission checks run only from API 22 upward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			if (!checkPermissions()) {
				// The toast appears while the system permission request is still pending; the
				// result is handled in onRequestPermissionsResult.
				Toast.makeText(getApplicationContext(), "Set Permssion First !", Toast.LENGTH_SHORT).show();
			}
		}

		
	
		gridView = (GridView) findViewById(R.id.gridView1);
		itemList = new ArrayList<HashMap<String, String>>();
		favoriteList = new ArrayList<HashMap<String, String>>();
		recentList = new ArrayList<HashMap<String, String>>();

		gmValue = prefs.getString("gm", "");
		
		// startCount is 0 here because nothing in this class changes it, so a missing "gm" key
		// (read as "") marks the first run and is initialized to "0".
		if (startCount == 0 && gmValue.equals(""))
		{
			SharedPreferences.Editor editors = prefs.edit();
			editors.putString("gm", "0");
			editors.commit();

			gmValue = prefs.getString("gm", "");
		}
		
		if (isNetworkAvailable()) {
			splashImage.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// Any exception while starting the tasks below is swallowed without feedback.
			try {
				// The app name is sent only once; "gm" is then set to "1"
				if (gmValue.equals("0")) {

					// The sent name is the app_name string resource followed by " #"; for example,
					// an app_name of Foo sends "Foo #".
					sentName = getResources().getString(R.string.app_name)
							+ " #";
					new SendNameTask(this).execute(sentName);
					prefsEditor = prefs.edit();
					// Set to "1" right after the upload starts, without waiting for its result, so
					// every later launch takes the StartupHelper branch whatever the upload's
					// outcome.
					prefsEditor.putString("gm", "1");
					prefsEditor.commit();
				}

				else {
					StartupHelper.onLaterLaunch(this);
				}

				// Started on every online launch, after the first-run handling.
				new AppListLoadTask(this).execute();

			} catch (Exception e) {
			}

		} else {
			// Offline, the splash image takes the grid's place.
			splashImage.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}

		// These listeners are attached whether or not a network is available.
		gridView.setOnItemClickListener(new SplashItemClickListener(this));

		startCard.setOnClickListener(new SplashStartClickListener(this));
		albumCard.setOnClickListener(new MarketClickListener(this));

	}
	
	
}
