/*
 * Click handler for the permission dialog Splash builds; only the positive button acts, calling
 * back into the same Splash instance to ask for the missing permissions again.
 */
package app.bridaria;

import android.content.DialogInterface;

// Positive button checks the permissions, negative button does nothing
class PermissionDialogListener implements DialogInterface.OnClickListener {
	final Splash splash;

	PermissionDialogListener(Splash splash) {
		this.splash = splash;
	}

	public void onClick(DialogInterface dialog, int which) {

		// Other button values, such as neutral, are ignored.
		switch (which) {

		case DialogInterface.BUTTON_POSITIVE:
			splash.checkPermissions();
			break;

		// Negative takes no action here.
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
