/*
 * Builds the font picker screen and hands this activity to one listener per font button; the
 * listeners save through the prefs field, which onCreate opens before wiring any button, so no
 * click can find it null.
 */
package app.bridaria;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Font chooser: each button saves its style as "font_style", read by the lock screen.
 */
public class FontStyle extends Activity {

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_style);
		// The file CurtainLockActivity reads "font_style" from
		prefs = getSharedPreferences("wallpaper_shared_prefs", MODE_PRIVATE);

		// Back gets its own listener; each font button below passes this activity so its listener
		// can write through prefs.
		findViewById(R.id.back).setOnClickListener(new FontStyleBackListener(this));
		findViewById(R.id.font1).setOnClickListener(new FontStyleOneListener(this));
		findViewById(R.id.font5).setOnClickListener(new FontStyleFiveListener(this));
		findViewById(R.id.font6).setOnClickListener(new FontStyleSixListener(this));
		findViewById(R.id.font7).setOnClickListener(new FontStyleSevenListener(this));
		findViewById(R.id.font8).setOnClickListener(new FontStyleEightListener(this));
		findViewById(R.id.font9).setOnClickListener(new FontStyleNineListener(this));
		findViewById(R.id.font10).setOnClickListener(new FontStyleTenListener(this));
	}
}
