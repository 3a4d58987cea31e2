/*
 * Customise screen whose buttons route to separate listeners that set mode flags or reset the
 * colour; applySelectionMode then opens the chooser for whichever flag is set. The picked colour
 * sits in a static field, so it outlives this activity and is read by the lock screen in the same
 * process.
 */
package app.bridaria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Customise screen: mode one opens the curtain chooser, mode two the font chooser, the colour
 * button picks the lock screen's text colour and the disable option turns that colour off.
 */
public class Selection_cartain extends Activity implements View.OnClickListener {

    /**
     * Text colour of the lock screen, set by ColorPickListener; white until a colour is picked.
     */
    public static int textColor = Color.WHITE;

    /**
     * Mode one wins if both mode flags are true; if neither is, applySelectionMode opens nothing.
     */
    boolean defaultModeSelected = true, modeOneSelected, modeTwoSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_cartain);

        findViewById(R.id.back).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.btnModeOne).setOnClickListener(new SelectionModeOneListener(this));
        findViewById(R.id.btnModeTwo).setOnClickListener(new SelectionModeTwoListener(this));
        findViewById(R.id.btnColor).setOnClickListener(this);
        findViewById(R.id.btnDisableOption).setOnClickListener(new DisableOptionListener(this));
    }

    // The colour button
    @Override
    public void onClick(View view) {
        // The picker starts on the current textColor, so reopening it shows the last pick.
        new AmbilWarnaDialog(this, textColor, new ColorPickListener(this)).show();
    }

    void applySelectionMode() {
        if (modeOneSelected) {
            startActivity(new Intent(this, CurtainChooseActivity.class));
        } else if (modeTwoSelected) {
            startActivity(new Intent(this, FontStyle.class));
        }
    }

    void setOptionEnabled(boolean enabled) {
        // Only disabling acts: true leaves any picked colour in place.
        if (!enabled) {
            textColor = Color.WHITE;
        }
    }
}
