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
     * Saves font style 6 and closes the picker. A toast duration of 0 equals Toast.LENGTH_SHORT.
     */
    public void onClick(View view) {
        SharedPreferences.Editor editor = fontStyle.prefs.edit();
        editor.putInt("font_style", 6);
        editor.commit();
        Toast.makeText(fontStyle.getApplicationContext(), "Style Change Successfully", 0).show();
        fontStyle.finish();
    }
}
