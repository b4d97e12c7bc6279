/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads and no callback fires.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
