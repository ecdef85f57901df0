/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: ads are not rebuilt, this only
 * lets the app's code run. A request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
