package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener, which is not served. The stand-in ads never load, so no
 * callback is made.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
