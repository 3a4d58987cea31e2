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
	 * arg2 indexes the static Splash.itemList; a bad index, a missing link or no activity to open
	 * it is swallowed, so the click does nothing.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		try {
			String url = Splash.itemList.get(arg2).get(Splash.keyAppLink)
					.toString();
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			splash.startActivity(intent);
			return;
		} catch (Exception e) {
			return;
		}
	}
}
