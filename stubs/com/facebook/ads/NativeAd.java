/* Stand-in for the Audience Network ads SDK (com.facebook.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/** Loads later on the main thread with a fixed sample ad, then tells its listener. */
public class NativeAd implements Ad {

    public enum MediaCacheFlag {
        ALL
    }

    /** An ad image: only its size. */
    public static class Image {
        private final int width;
        private final int height;

        Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private InterstitialAdListener listener;
    private View.OnTouchListener touchListener;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is ignored and loading always succeeds here, whereas the SDK fetches over the
     * network and may call onError instead.
     */
    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdTitle() {
        return "Sample ad";
    }

    public String getAdBody() {
        return "Ad stand-in: no ad network is reached";
    }

    public Image getAdIcon() {
        return new Image(64, 64);
    }

    public Image getAdCoverImage() {
        return new Image(1200, 628);
    }

    /** Shows a grey square where the image would be. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.GRAY));
    }

    /**
     * Unlike the SDK, touching the registered view opens nothing here; it only gets the stored
     * touch listener, and a null one removes any listener the view had.
     */
    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnTouchListener(touchListener);
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnTouchListener(null);
        }
        registeredView = null;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
        if (registeredView != null) {
            registeredView.setOnTouchListener(listener);
        }
    }
}
