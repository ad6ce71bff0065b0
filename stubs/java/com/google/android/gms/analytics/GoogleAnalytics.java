// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4 of Google
// Play services), which no package registry here serves. This is not the library: it only holds
// the settings the app writes and hands out Trackers that keep their hits in memory. Nothing is
// sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();
    private int localDispatchPeriod = 1800;
    private boolean dryRun;

    private GoogleAnalytics() {
    }

    /** One instance per process; the context is not kept. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
