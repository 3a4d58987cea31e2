/* Stand-in for the Audience Network ads SDK (com.facebook.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: a plain line of text where the ad would be. */
public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        post(() -> setText("Ad"));
    }
}
