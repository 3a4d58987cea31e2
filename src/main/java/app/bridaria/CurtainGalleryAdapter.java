package app.bridaria;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

class CurtainGalleryAdapter extends BaseAdapter {
		final CurtainChooseActivity activity;

		public CurtainGalleryAdapter(CurtainChooseActivity activity, Context c) {
			this.activity = activity;
		}

		public int getCount() {
			// Items are the drawable resource ids in the static backgroundDrawables array; the id
			// of each item is its position.
			return CurtainChooseActivity.backgroundDrawables.length;
		}

		public Object getItem(int position) {
			return CurtainChooseActivity.backgroundDrawables[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			GalleryViewHolder holder;

			if (convertView == null) {
				// Create a new Holder for each gallery Item
				holder = new GalleryViewHolder();
				// Inflate a layout for a gallery item
				convertView = activity.getLayoutInflater().inflate(R.layout.gallery_item, null);
				// Find the image view in the gallery item layout
				holder.image = (ImageView) convertView.findViewById(R.id.imgGalleryItem);
				// Save the ViewHolder object we created in the layout
				convertView.setTag(holder);
			} else {
				// Retrive the ViewHolder object and assign to variable holder.
				holder = (GalleryViewHolder) convertView.getTag();
			}
			holder.image.setImageResource(CurtainChooseActivity.backgroundDrawables[position]);

			/**
			 * Set the gallery item style when it was selected
			 */
			holder.image.setBackgroundColor(Color.TRANSPARENT);

			// Only the item at selectedIndex is highlighted.
			if (activity.selectedIndex == position) {
				holder.image.setBackgroundColor(activity.getResources().getColor(R.color.AliceBlue));
			}

			return convertView;
		}

	}
