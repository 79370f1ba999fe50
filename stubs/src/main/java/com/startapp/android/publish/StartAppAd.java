package com.startapp.android.publish;

/**
 * Stand-in for a second ad SDK, which is not served; the app only declares fields of this type.
 */
public class StartAppAd {
}
