package app.bridaria;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

// Opens the link of the clicked app in the Exit_Activity list
	class ExitItemClickListener implements AdapterView.OnItemClickListener {

		final Exit_Activity activity;

		ExitItemClickListener(Exit_Activity exitActivity) {
			activity = exitActivity;
		}

		/**
		 * Position indexes the static Splash.recentList that this screen's grid shows; any failure
		 * is swallowed, so the click does nothing.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			try {

				String url = Splash.recentList.get(position).get(Splash.keyAppLink)
						.toString();

				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);

				activity.startActivity(intent);

			} catch (Exception e) {

			}

		}
	}
