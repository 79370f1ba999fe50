package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request, which is not served: the stand-in ads request nothing, so
 * it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        /** Takes a test device id, which no stand-in ad needs. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
