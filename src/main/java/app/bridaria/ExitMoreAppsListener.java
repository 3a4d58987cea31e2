/*
 * Opens the account link of the first entry of Splash.itemList in a view activity, but only when
 * Exit_Activity reports a network; otherwise it shows a toast.
 */
package app.bridaria;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

// Opens the account link of the first app in Exit_Activity
	class ExitMoreAppsListener implements View.OnClickListener {

		final Exit_Activity activity;

		ExitMoreAppsListener(Exit_Activity exitActivity) {
			activity = exitActivity;
		}

		public void onClick(View view) {

			if (activity.hasNetwork()) {
				try {
					// An empty list or a missing key throws here, and the click silently does
					// nothing.
					String url = Splash.itemList.get(0).get(Splash.keyAccountLink)
							.toString();

					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);

					activity.startActivity(intent);

				} catch (Exception e) {

				}

			} else {
				Toast.makeText(activity.getApplicationContext(),
						"No Internet Conection Available",
						Toast.LENGTH_SHORT).show();
			}

		}
	}
