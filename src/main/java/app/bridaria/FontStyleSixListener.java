/*
 * Click handler for the FontStyle screen that stores 6 under the shared "font_style" key; the
 * other style listeners write different numbers to the same key.
 */
package app.bridaria;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class FontStyleSixListener implements android.view.View.OnClickListener {
    final FontStyle fontStyle;

    FontStyleSixListener(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    /**
     * Saves font style 6 and closes the picker.
     */
    public void onClick(View view) {
        SharedPreferences.Editor editor = fontStyle.prefs.edit();
        editor.putInt("font_style", 6);
        // commit is synchronous, so 6 is saved before the toast and finish.
        editor.commit();
        Toast.makeText(fontStyle.getApplicationContext(), "Style Change Successfully", Toast.LENGTH_SHORT).show();
        fontStyle.finish();
    }
}
