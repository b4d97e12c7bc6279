/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads and no callback fires.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
