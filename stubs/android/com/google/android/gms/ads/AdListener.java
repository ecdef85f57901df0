/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the callbacks of an
 * InterstitialAd, each doing nothing unless the app overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
