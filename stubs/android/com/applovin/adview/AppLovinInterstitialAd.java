/*
 * Stand-in for the AppLovin SDK, which no registry serves: ads are not rebuilt; no ad is ever
 * ready, so none is shown.
 */
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    public static void show(Context context) {
        // no ad is ever ready: nothing to show
    }
}
