/* Stand-in for the Audience Network ads SDK (com.facebook.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
