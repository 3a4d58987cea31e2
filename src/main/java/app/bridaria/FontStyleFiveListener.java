/*
 * Click handler that writes font style 5 under "font_style" in the FontStyle screen's preferences,
 * shows a confirmation toast and finishes that screen.
 */
package app.bridaria;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class FontStyleFiveListener implements View.OnClickListener {
    final FontStyle fontStyle;

    FontStyleFiveListener(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = fontStyle.prefs.edit();
        editor.putInt("font_style", 5);
        // Synchronous commit, so 5 is saved before finish runs.
        editor.commit();
        Toast.makeText(fontStyle.getApplicationContext(), "Style Change Successfully", Toast.LENGTH_SHORT).show();
        fontStyle.finish();
    }
}
