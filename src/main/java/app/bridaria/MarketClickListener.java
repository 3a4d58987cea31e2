/*
 * Opens AppConstants.playStoreUrl in a view activity when Splash reports a network; otherwise it
 * shows a no-connection toast.
 */
package app.bridaria;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

// Opens the market page from the Splash screen
class MarketClickListener implements View.OnClickListener {

	final Splash splash;

	MarketClickListener(Splash splash) {
		this.splash = splash;
	}

	public void onClick(View view) {
		if (this.splash.isNetworkAvailable()) {
			try {
				Uri uri = Uri.parse(AppConstants.playStoreUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					this.splash.startActivity(intent);
				} catch (ActivityNotFoundException actNotFoundExcep) {
					Toast.makeText(this.splash.getApplicationContext(),
							" unable to find market app", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
			}
		} else {
			Toast.makeText(this.splash.getApplicationContext(),
					"No Internet Conection Available", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
