package app.bridaria;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// Loads the app list JSON in the background and fills the Splash grid
class AppListLoadTask extends AsyncTask<Void, Void, Void> {
	final Splash splash;

	AppListLoadTask(Splash splash) {
		this.splash = splash;
	}

	/**
	 * Runs from doInBackground, off the UI thread, and writes splash.jsonData and the static
	 * Splash lists.
	 */
	protected Void loadApps(Void... params) {

		HttpRequester requester = new HttpRequester();
		// 1 = GET
		String jsonStr = requester.fetch(splash.dataUrl, 1);
		Log.d("Response: ", "> " + jsonStr);

		if (jsonStr != null) {

			try {
				JSONObject jsonObj = new JSONObject(jsonStr);

				// Getting JSON Array node
				splash.jsonData = jsonObj.getJSONArray(Splash.keyData);

				// Entries are appended to the lists, never cleared here, so running the task again
				// adds them a second time.
				HashMap<String, String> map = null;

				// looping through all apps
				for (int i = 0; i < splash.jsonData.length(); i++) {
					// getString throws if any key is missing; the loop then stops, keeping the
					// entries already added.
					JSONObject c = splash.jsonData.getJSONObject(i);

					// tmp hashmap for a single app
					map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					map.put(Splash.keyAppName, c.getString(Splash.keyAppName));
					map.put(Splash.keyAppLink, c.getString(Splash.keyAppLink));
					map.put(Splash.keyAccountLink,
							c.getString(Splash.keyAccountLink));
					map.put(Splash.keyAppIcon, c.getString(Splash.keyAppIcon));
					map.put(Splash.keyItemColor,
							c.getString(Splash.keyItemColor));
					map.put(Splash.keyItemInstall,
							c.getString(Splash.keyItemInstall));
					map.put(Splash.keyStarIcon, c.getString(Splash.keyStarIcon));

					// logging the app name on LogCat 
					Log.i("App Name :", c.getString(Splash.keyAppName)+ "");

					// Entries 0 to 5 go to itemList and the rest to recentList; each list is
					// reshuffled after every add, so its final order is random.
					if (i < 6) {
						// the first six apps go to the item list
						Splash.itemList.add(map);

						Collections.shuffle(Splash.itemList);
					} else if (i > 5) {
						Splash.recentList.add(map);
						Collections.shuffle(Splash.recentList);
					}

				}

			} catch (JSONException err) {
				err.printStackTrace();

			}

		} else {

			// With no response both lists stay as they were.
			Log.e("ServiceHandler", "Couldn't get any data from the url");

		}

		return null;
	}

	protected void showResult(Void result) {
		super.onPostExecute(result);
		
		// Runs on the UI thread after loadApps.
		splash.progressDialog.dismiss();
		 
		try {
			
			// Any failure here is swallowed and the grid keeps its old adapter.
			splash.listAdapter = new SplashAppAdapter(splash,splash, Splash.itemList);
			splash.gridView.setAdapter(splash.listAdapter);

		} catch (Exception ex) {

		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		splash.progressDialog = new ProgressDialog(splash);
		
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadApps(params);
	}

	protected void onPostExecute(Void result) {
		showResult(result);
	}

}
