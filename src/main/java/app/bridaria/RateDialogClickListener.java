package app.bridaria;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Records the rated flag, then closes the given dialog.
 */
final class RateDialogClickListener implements View.OnClickListener {
	final Context context;
	final Dialog dialog;

	RateDialogClickListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	public void onClick(View view) {

		// mark the app as rated, then close the dialog
		RatePrefs.setRated(context, true);
		dialog.dismiss();
	}
}
