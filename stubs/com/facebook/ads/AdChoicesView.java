/* Stand-in for the Audience Network ads SDK (com.facebook.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. The AdChoices mark is a small word. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
