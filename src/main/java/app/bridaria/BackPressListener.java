/*
 * Click listener that passes any click on its view to the onBackPressed handling of the
 * Selection_cartain it holds.
 */
package app.bridaria;

import android.view.View;

class BackPressListener implements android.view.View.OnClickListener {

    final Selection_cartain selection;

    BackPressListener(Selection_cartain selection) {
        this.selection = selection;
    }

    public void onClick(View view) {
        selection.onBackPressed();
    }
}
