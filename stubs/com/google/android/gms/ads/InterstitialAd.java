/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads later on the main thread, as a network's answer would come, then tells its listener. */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Only clears the loaded flag: no ad opens and the listener hears nothing, unlike the SDK,
     * which displays the loaded ad.
     */
    public void show() {
        loaded = false;
    }
}
