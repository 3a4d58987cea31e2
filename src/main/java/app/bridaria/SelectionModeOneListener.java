/*
 * Selects mode one on Selection_cartain: it clears the default and mode-two flags, sets mode one,
 * and then calls applySelectionMode.
 */
package app.bridaria;

import android.view.View;

class SelectionModeOneListener implements android.view.View.OnClickListener {

    final Selection_cartain selection;

    SelectionModeOneListener(Selection_cartain selection) {
        this.selection = selection;
    }

    public void onClick(View view) {
        selection.defaultModeSelected = false;
        selection.modeOneSelected = true;
        selection.modeTwoSelected = false;
        // Runs after all three flags are set, so it sees exactly one of them true.
        selection.applySelectionMode();
    }
}
