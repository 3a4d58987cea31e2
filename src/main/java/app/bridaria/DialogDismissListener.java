/*
 * Click listener that dismisses the dialog given at construction, whatever view was clicked.
 */
package app.bridaria;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

	final Dialog dialog;

	DialogDismissListener(Dialog dialog) {

		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismiss();
	}
}
