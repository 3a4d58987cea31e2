/*
 * Holds the image view that CurtainGalleryAdapter caches in each gallery item's tag.
 */
package app.bridaria;

import android.widget.ImageView;

class GalleryViewHolder {
		ImageView image;
	}
