package app.bridaria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.squareup.picasso.Picasso;

// Adapter for the app list in Exit_Activity
	public class ExitAppAdapter extends BaseAdapter {
		final Exit_Activity activity;
		LayoutInflater inflater;
		HashMap<String, String> item = new HashMap<String, String>();
		ArrayList<HashMap<String, String>> itemList;
		Context context;
		
		public ExitAppAdapter(Exit_Activity exitActivity, Context context,
				ArrayList itemList) {
			this.activity = exitActivity;
			this.context = context;
			this.itemList = itemList;

		}

		@Override
		public int getCount() {

			// The count follows the list, with no cap of six as in SplashAppAdapter, so every entry
			// gets a row.
			return  itemList.size() ;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		// inflates a new item layout
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new row is inflated on every call; convertView is never reused.
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = inflater.inflate(R.layout.splash_adview_listitem, parent,
					false);
			// Any failure is caught and the row keeps the layout's defaults.
			try {

				// Getting each value from the item list
				item = itemList.get(position);
				String appIconValue = item.get(Splash.keyAppIcon);
				String starIconValue = item.get(Splash.keyStarIcon);
				String itemInstallValue = item.get(Splash.keyItemInstall);

				// Setting each child of the layout with values
				TextView txt = (TextView) v.findViewById(R.id.appname);
				ImageView appIcon = (ImageView) v.findViewById(R.id.appicon);

				
				// A missing name gives setText(null), an empty label rather than an exception.
				txt.setText(item.get(Splash.keyAppName));

				Picasso.with(activity.getApplicationContext()).load(appIconValue).into(appIcon);

			} catch (Exception ex) {

			}

			return v;
		}
	}
