// Stand-in for the Google Mobile Ads SDK's AdListener: the app overrides what it wants told.
package com.google.android.gms.ads;

public class AdListener {
    /**
     * Only onAdClosed exists here; the SDK's AdListener also has onAdLoaded and other callbacks.
     */
    public void onAdClosed() {
    }
}
