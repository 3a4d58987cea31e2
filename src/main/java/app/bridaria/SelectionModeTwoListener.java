/*
 * Selects mode two on Selection_cartain by clearing the default and mode-one flags and setting
 * mode two before calling applySelectionMode.
 */
package app.bridaria;

import android.view.View;

class SelectionModeTwoListener implements View.OnClickListener {
    final Selection_cartain selection;

    SelectionModeTwoListener(Selection_cartain selection) {
        this.selection = selection;
    }

    public void onClick(View view) {
        selection.defaultModeSelected = false;
        selection.modeOneSelected = false;
        selection.modeTwoSelected = true;
        // The flags are updated first, so the mode is applied from a state where only one flag is
        // true.
        selection.applySelectionMode();
    }
}
