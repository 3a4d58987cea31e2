package app.bridaria;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

// Opens the link of the clicked app in the Splash list
class SplashItemClickListener implements AdapterView.OnItemClickListener {
	final Splash splash;

	SplashItemClickListener(Splash splash) {
		this.splash = splash;
	}

	/**
	 * position indexes the static Splash.itemList; a bad index, a missing link or no activity to open
	 * it is swallowed, so the click does nothing.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			String url = Splash.itemList.get(position).get(Splash.keyAppLink)
					.toString();
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			splash.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
