/*
 * Draws the custom lock screen as a full-screen overlay window added through WindowManager, not as
 * the activity's own content. onCreate builds the overlay layout and reads the sound, vibration
 * and selected-door settings. setupViews then binds the clock, date and battery views, chooses the
 * door animation and fonts, and adds the overlay to the screen, while a background thread, a
 * battery receiver and a call-state listener are started alongside. Swiping far enough down the
 * background image starts a slide animation handled by its listener, and onDestroy removes the
 * overlay if it is still attached and releases sound and listener resources. A static instance
 * gives other code access to the current activity.
 */
package app.bridaria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CurtainLockActivity extends Activity implements
        SharedPreferences.OnSharedPreferenceChangeListener, View.OnTouchListener {
    /**
     * Fetched in setupViews and cancelled in onDestroy.
     */
    private Vibrator vibrator;

    // Overlay layout holding the lock screen
    RelativeLayout lockLayout;
    Time time;
    String pendingText;
    TextView timeText, dateText, secondsText;
    TextView percentageText;
    ImageView batteryImage;

    // Positions of the users finger for detecting lock swipe
    float downX = 0;
    float downY = 0;
    float swipeSum = 0;
    float upX = 0;
    float upY = 0;
    Animation slideAnimation;

    // These objects are used for door animations
    private RelativeLayout doorLayout, rightDoor;

    // Preferences
    private SharedPreferences settingsPrefs, appPrefs;
    /**
     * selectedDoor mirrors the "selected_door" preference. fontStyle is set by
     * onSharedPreferenceChanged and must hold its value before setupViews reaches the font choice.
     */
    int selectedDoor, fontStyle, selectedGod;
    SharedPreferences prefs;
    private ImageView backgroundImage;
    private String vibrateSetting;
    private SoundPool soundPool;

    // Lock sound
    MediaPlayer lockSound;
    String lockSoundName;

    AnimationDrawable doorAnimation;

    /**
     * Six battery bitmaps, decoded once in setupViews and kept for the life of the activity.
     */
    Bitmap bitmap0, bitmap1, bitmap2, bitmap3, bitmap4, bitmap5;
    WindowManager windowManager;
    WindowManager.LayoutParams windowParams;

    // Listens for calls until the activity is destroyed
    CallStateListener callStateListener;

    // Instance of this activity
    private static CurtainLockActivity instance = null;

    private Typeface alarmClockTypeface;

    /**
     * The handler and the static instance are set in the constructor, before onCreate, so
     * getInstance returns this activity as soon as the system creates it. A newer instance
     * overwrites an older one.
     */
    public CurtainLockActivity() {
        Log.e("0", "inside han");
        this.handler = new ClockHandler(this);
        CurtainLockActivity.instance = this;
    }

    /**
     * Returns the most recently constructed activity, or null before any exists. The field is only
     * ever assigned in the constructor and is never reset to null in this class.
     */
    public static CurtainLockActivity getInstance() {
        return instance;
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery state
     * right after registering instead of waiting for the next change.
     */
    private void registerBatteryReceiver() {
        BatteryReceiver batteryReceiver = new BatteryReceiver(this);

        this.registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Must run after onCreate has created lockLayout, inflated into it and filled windowParams.
     * Every view here is looked up inside lockLayout, and the method ends by adding that overlay
     * to the window.
     */
    private void setupViews() {
        doorLayout = (RelativeLayout) lockLayout.findViewById(R.id.right_door);

        // Pick the door animation for the selected door
        try {
            // Door indexes 0 to 5 map to the six animation drawables, with 3, 4 and 5 using the
            // win5, win6 and win7 resources. Any other value leaves doorAnimation null, which
            // gives the door layout no background.
            if (CurtainApplication.selectedDoor == 0) {
                try {
                    doorAnimation = (AnimationDrawable) getResources()
                            .getDrawable(R.drawable.win0_anim0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (CurtainApplication.selectedDoor == 1) {
                try {
                    doorAnimation = (AnimationDrawable) getResources()
                            .getDrawable(R.drawable.win1_anim1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (CurtainApplication.selectedDoor == 2) {
                try {
                    doorAnimation = (AnimationDrawable) getResources()
                            .getDrawable(R.drawable.win2_anim2);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (CurtainApplication.selectedDoor == 3) {
                try {
                    doorAnimation = (AnimationDrawable) getResources()
                            .getDrawable(R.drawable.win5_anim5);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (CurtainApplication.selectedDoor == 4) {
                try {
                    doorAnimation = (AnimationDrawable) getResources()
                            .getDrawable(R.drawable.win6_anim6);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (CurtainApplication.selectedDoor == 5) {
                try {
                    doorAnimation = (AnimationDrawable) getResources()
                            .getDrawable(R.drawable.win7_anim7);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This replaces the "settings" preferences assigned in onCreate; the change listener and
        // the font style both use this file.
        settingsPrefs = getSharedPreferences(
                "wallpaper_shared_prefs", MODE_PRIVATE);
        settingsPrefs.registerOnSharedPreferenceChangeListener(this);

        // Calling the listener directly loads font_style now, before the font branch below reads
        // fontStyle. Later changes only update the field, so the fonts already applied stay until
        // setupViews runs again.
        this.onSharedPreferenceChanged(settingsPrefs, null);
        doorLayout.setBackgroundDrawable(doorAnimation);
        backgroundImage = (ImageView) lockLayout.findViewById(R.id.imagebhatan);
        backgroundImage.setOnTouchListener(this);
        timeText = (TextView) lockLayout.findViewById(R.id.txtScTime);
        secondsText = (TextView) lockLayout.findViewById(R.id.txtScTimeAm);
        dateText = (TextView) lockLayout.findViewById(R.id.txtScDate);
        // White is only a first value; a few steps later the colours are overwritten from
        // Selection_cartain.textColor.
        timeText.setTextColor(Color.WHITE);
        secondsText.setTextColor(Color.WHITE);
        dateText.setTextColor(Color.WHITE);

        bitmap0 = BitmapFactory.decodeResource(getResources(), R.drawable.b0);
        bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.b1);
        bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.b2);
        bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.b3);
        bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.b4);
        bitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.b5);

        batteryImage = (ImageView) lockLayout.findViewById(R.id.ba_img);

        lockSound = MediaPlayer.create(getApplicationContext(),
                R.raw.curtain);

        // Looks up the same view as doorLayout.
        rightDoor = (RelativeLayout) lockLayout.findViewById(R.id.right_door);

        slideAnimation = AnimationUtils.loadAnimation(this,
                R.anim.slide_in_left);
        // Fill-after keeps the image at the animation's end position instead of snapping back.
        slideAnimation.setFillAfter(true);

        // Gets an instance of the vibrator service
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Allows up to 10 simultaneous sounds on the system audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

        percentageText = (TextView) lockLayout.findViewById(R.id.percentage);
        // DS.TTF is applied to all four text views first. The branch below then replaces it on the
        // time, seconds and date views, so only percentageText keeps it.
        alarmClockTypeface = Typeface.createFromAsset(getAssets(), "DS.TTF");
        percentageText.setTypeface(alarmClockTypeface);

        secondsText.setTypeface(alarmClockTypeface);
        timeText.setTypeface(alarmClockTypeface);
        dateText.setTypeface(alarmClockTypeface);
        secondsText.setTextColor(Selection_cartain.textColor);
        timeText.setTextColor(Selection_cartain.textColor);
        dateText.setTextColor(Selection_cartain.textColor);

        // Styles 1 to 10 each pick one font asset. Any other value, including 0, falls back to
        // Neon Glow, the same as style 1.
        if (fontStyle == 1) {
            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Neon Glow.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Neon Glow.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Neon Glow.ttf"));

        } else if (fontStyle == 2) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Weird.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Weird.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Weird.ttf"));
        } else if (fontStyle == 3) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Aller_Rg.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Aller_Rg.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Aller_Rg.ttf"));
        } else if (fontStyle == 4) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Harlow Solid Italic Italic.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Harlow Solid Italic Italic.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Harlow Solid Italic Italic.ttf"));

        } else if (fontStyle == 5) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Kinkie.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Kinkie.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Kinkie.ttf"));
        } else if (fontStyle == 6) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "vermin_vibes_out_of_ink.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "vermin_vibes_out_of_ink.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "vermin_vibes_out_of_ink.ttf"));
        } else if (fontStyle == 7) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "airstrikeb3d.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "airstrikeb3d.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "airstrikeb3d.ttf"));
        } else if (fontStyle == 8) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "This Night.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "This Night.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "This Night.ttf"));
        } else if (fontStyle == 9) {

            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "speculo.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "speculo.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "speculo.ttf"));
        } else if (fontStyle == 10) {
            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "MyGirlIsRetroDEMO.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "MyGirlIsRetroDEMO.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "MyGirlIsRetroDEMO.ttf"));
        } else {
            secondsText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Neon Glow.ttf"));
            timeText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Neon Glow.ttf"));
            dateText.setTypeface(Typeface.createFromAsset(getAssets(),
                    "Neon Glow.ttf"));
        }
        // The listener is attached before the overlay goes on screen, so it is in place for the
        // first slide a swipe starts.
        slideAnimation.setAnimationListener(new LockAnimationListener(this));

        // Add the layout to the screen
        windowManager.addView(lockLayout, windowParams);
    }

    /**
     * Created in the constructor with this activity and final, so it is set once per instance.
     */
    private final Handler handler;

    /**
     * runOnUiThread runs the task at once when called on the UI thread and posts it otherwise, so
     * callers on other threads can refresh the clock views through this method.
     */
    public void refreshUi() {

        runOnUiThread(new ClockUpdateRunnable(this));
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both report hidden.
     */
    public boolean isLockVisible() {
        if (lockLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Left empty, so the back key does not close the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Called when the activity is created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // These parameters are built before super.onCreate and applied to the activity window as
        // well as to the overlay. They make the window screen-sized and of TYPE_TOAST, not
        // focusable so it takes no key focus, and translucent so transparent areas show through.
        windowParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        super.onCreate(savedInstanceState);
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Create the overlay layout
        lockLayout = new RelativeLayout(getApplicationContext());
        getWindow().setAttributes(windowParams);

        // On KitKat and later, the second call replaces this fullscreen flag with the full
        // immersive set, because setSystemUiVisibility sets the flags rather than adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            lockLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lockLayout.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }

        // Inflating into lockLayout makes the layout its child. setContentView is never called, so
        // the activity's own window stays empty.
        View.inflate(this, R.layout.curtain_lock_activity, lockLayout);
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        callStateListener = new CallStateListener(this);
        // Call-state changes go to CallStateListener until onDestroy unregisters it with
        // LISTEN_NONE.
        manager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        appPrefs = getSharedPreferences(
                AppConstants.packageName,
                MODE_PRIVATE);

        // With the empty defaults, a missing setting means no sound name and no vibration, because
        // onTouch vibrates only for the exact string "true".
        lockSoundName = appPrefs.getString("locksound", "");
        vibrateSetting = appPrefs.getString("vibrate", "");

        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // This is the same key CurtainChooseActivity writes. The value is copied into
        // CurtainApplication.selectedDoor because setupViews reads the door from there.
        selectedDoor = prefs.getInt("selected_door", 0);
        CurtainApplication.selectedDoor = selectedDoor;
        selectedGod = prefs.getInt("selected_god", 0);

        // Setup the views
        setupViews();

        // BackgroundTask runs on its own thread and is given this activity.
        new Thread(new BackgroundTask(this)).start();

        // Register for battery info from the system
        registerBatteryReceiver();
    }


    @Override
    protected void onStart() {
        super.onStart();

        System.gc();
    }

    /**
     * Called when the activity is destroyed
     */
    @Override
    protected void onDestroy() {

        // super.onDestroy runs first. The overlay is then removed only if it is still attached,
        // since removeView throws IllegalArgumentException for a view the window manager does not
        // hold.
        try {
            super.onDestroy();
            // The unlock removes the overlay itself; any other end must take it off the screen
            if (lockLayout.isAttachedToWindow()) {
                windowManager.removeView(lockLayout);
            }
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                    .listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            soundPool.release();
            vibrator.cancel();
            lockSound.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ke) {

        // Volume, camera and power keys are consumed by returning true, and home finishes the
        // activity. Every other key returns false, so default handling applies.
        boolean isDownCaught = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            case KeyEvent.KEYCODE_CAMERA:
                break;
            case KeyEvent.KEYCODE_POWER:
                break;
            case KeyEvent.KEYCODE_HOME:
                this.finish();
                break;
            default:
                isDownCaught = false;
        }

        return isDownCaught;
    }

    /**
     * Reads font_style, default 1, whichever key changed. It is called once directly from
     * setupViews and afterwards for changes in the preferences file registered there.
     */
    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences prefs,
            String key) {
        // The font style determines the style of the text in the time and
        // date fields
        fontStyle = prefs.getInt("font_style", 1);
    }


    /**
     * Handles touches on the background image. Returning true for every event keeps the later MOVE
     * and UP events coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Set initial position
                downX = event.getX();
                downY = event.getY();

                break;
            case MotionEvent.ACTION_UP:

                upX = event.getX();
                upY = event.getY();

                break;
            case MotionEvent.ACTION_MOVE:

                // Test for vibration
                if (vibrateSetting.equals("true")) {
                    // With vibration on, every MOVE event starts a new 600 ms vibration, so a long
                    // drag keeps the device vibrating.
                    Vibrator vibrator = (Vibrator) this.getApplicationContext()
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(600);
                }

                // upY is in the touched view's coordinates. For example, on an 800-pixel-tall
                // screen 800*15/16 is 750, so the slide starts once the finger passes y 750; on a
                // 1920-pixel screen the limit is 1200.
                upX = event.getX();
                upY = event.getY();
                swipeSum = downY + downY;
                // 1200 on screens 1280 pixels tall or more, the same share of shorter ones
                if (upY > Math.min(1200, getResources().getDisplayMetrics().heightPixels * 15 / 16)) {
                    backgroundImage.startAnimation(slideAnimation);
                }

                break;
        }

        return true;
    }

    /**
     * Updates the visibility of the lock
     *
     * @param visible True for shown, false for hidden
     */
    public void updateLockVisibility(boolean visible) {
        // Works on the static instance rather than on this, so it affects the latest activity even
        // when called on an older one. Hiding is skipped when the lock already reports not
        // visible.
        try {
            CurtainLockActivity lockActivity = CurtainLockActivity
                    .getInstance();

            if (lockActivity != null) {
                if (visible) {
                    lockActivity.setLockVisible(true);
                } else {
                    // If the lock is visible then hide it
                    if (lockActivity.isLockVisible()) {
                        lockActivity.setLockVisible(false);
                    }
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Sets the lock visibility
     *
     * @param visible True for shown, false for hidden
     */
    public void setLockVisible(boolean visible) {
        // Showing tolerates a null lockLayout. Hiding uses GONE, so the overlay takes no touches
        // or space while it stays attached.
        if (visible) {
            if (lockLayout != null) {
                lockLayout.setVisibility(View.VISIBLE);
            }

            CurtainLockActivity lockActivity = CurtainLockActivity
                    .getInstance();

            if (lockActivity != null) {
                Log.d("thunt",
                        "UnlockLayout.getInstance()_LockViewService");
            }
        } else {
            lockLayout.setVisibility(View.GONE);
        }
    }

}
