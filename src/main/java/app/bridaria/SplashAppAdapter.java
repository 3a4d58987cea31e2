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

// Adapter for the app grid on the Splash screen
public class SplashAppAdapter extends BaseAdapter {
	final Splash splash;

	LayoutInflater inflater;

	ArrayList<HashMap<String, String>> itemList;

	Context context;

	HashMap<String, String> item = new HashMap<String, String>();

	public SplashAppAdapter(Splash splash, Context context,
			ArrayList itemList) {
		this.splash = splash;
		this.context = context;
		this.itemList = itemList;

		
	}

	@Override
	public int getCount() {

		// At most six cells, and no more than the list holds.
		return Math.min(6, itemList.size());
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is never reused.
		View v = inflater.inflate(R.layout.splash_adview_listitem, parent, false);
		try {

		
			// Getting each value from the item list
			item = itemList.get(position);
			String appIconValue = item.get(Splash.keyAppIcon);
			TextView txt = (TextView) v.findViewById(R.id.appname);
			ImageView appIcon = (ImageView) v.findViewById(R.id.appicon);
			
			// toString throws on a missing name, which is caught, so that cell gets neither name
			// nor icon.
			txt.setText(item.get(Splash.keyAppName).toString());
			
			// load the app icon from its URL into the image view
			Picasso.with(splash.getApplicationContext()).load(appIconValue).into(appIcon);
			

		} catch (Exception ex) {

		}

		return v;
	}
}
