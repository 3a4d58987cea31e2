package app.bridaria;

import android.content.DialogInterface;

// Positive button checks the permissions, negative button does nothing
class ExitDialogListener implements DialogInterface.OnClickListener {
	final Splash invoke;

	ExitDialogListener(Splash invoke) {
		this.invoke = invoke;
	}

	public void onClick(DialogInterface dialog, int which) {

		// Other button values, such as neutral, are ignored.
		switch (which) {

		case DialogInterface.BUTTON_POSITIVE:
			invoke.checkPermissions();
			break;

		// Negative takes no action here.
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
