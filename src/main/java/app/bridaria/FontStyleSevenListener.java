/*
 * Click handler that records font style 7 under "font_style" in the FontStyle screen's
 * preferences, shows a toast and finishes that screen.
 */
package app.bridaria;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class FontStyleSevenListener implements android.view.View.OnClickListener {

    final FontStyle fontStyle;

    FontStyleSevenListener(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = fontStyle.prefs.edit();
        // Any earlier style number is replaced, so only the last choice is kept.
        editor.putInt("font_style", 7);
        editor.commit();
        Toast.makeText(fontStyle.getApplicationContext(), "Style Change Successfully", Toast.LENGTH_SHORT).show();
        fontStyle.finish();
    }
}
