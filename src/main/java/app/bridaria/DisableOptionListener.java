/*
 * Click listener that turns the Selection_cartain option off through setOptionEnabled(false); this
 * listener never turns it back on.
 */
package app.bridaria;

import android.view.View;

class DisableOptionListener implements android.view.View.OnClickListener {
    final Selection_cartain selection;

    DisableOptionListener(Selection_cartain selection) {
        this.selection = selection;
    }

    public void onClick(View view) {
        selection.setOptionEnabled(false);
    }
}
