/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served: it lets the
 * project's ad code run; no ad is fetched or shown. */
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {

        /**
         * The device id is ignored here; the SDK's builder records it so that device receives test
         * ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
