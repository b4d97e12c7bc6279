package com.jaldarix.quotecreator;

import android.app.Application;

import e.e.b.a.a.n;
import e.f.h2;

public class QuotesCreateApplication extends Application {

    /**
     * Runs once per process, before any activity of the app is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        n.a(this);

        h2.h s = h2.d(this);
        s.a(h2.t.Notification);
        s.a(true);
        s.a();
    }
}
