/*
 * Receives the result of an AmbilWarna color picker for Selection_cartain: it shows a toast in
 * both cases and, on OK, stores the chosen color.
 */
package app.bridaria;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final Selection_cartain selection;

    ColorPickListener(Selection_cartain selection) {
        this.selection = selection;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Toast.makeText(selection, "cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int i) {
        Toast.makeText(selection, "ok", Toast.LENGTH_LONG).show();
        // The color goes into a static field, so every Selection_cartain instance shares it;
        // cancelling leaves the previous color in place.
        Selection_cartain.textColor = i;
    }
}
