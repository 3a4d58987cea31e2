/* Stand-in for the AmbilWarna colour picker, which is not served: a dialog with a list of colours
 * that hands the chosen one to onOk, and calls onCancel on cancel. */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    static final String[] NAMES = {"White", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta", "Black"};
    static final int[] COLORS = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.BLACK};

    private final AlertDialog dialog;
    private int color;

    public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
        this.color = color;
        // A colour not among the eight leaves no item checked, and OK then hands back the colour
        // given; the library's picker lets any colour be chosen.
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("Pick a colour")
                .setSingleChoiceItems(NAMES, checked, (d, which) -> this.color = COLORS[which])
                .setPositiveButton("OK", (d, which) -> listener.onOk(this, this.color))
                .setNegativeButton("Cancel", (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
