/*
 * Initializes app-wide services at startup: the mobile ads SDK first, then OneSignal push, which
 * shows notifications even while the app is in focus and unsubscribes when the user turns
 * notifications off.
 */
package com.jaldarix.quotecreator;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public class QuotesCreateApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
