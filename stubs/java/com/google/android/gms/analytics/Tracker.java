// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4 of Google Play
// services), which no package registry here serves. No network: every hit passed to send() is
// recorded, together with the tracker's settings, in the public static list SENT, which tests in
// the same process can read (and clear).
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Every hit sent by any tracker of this process, oldest first. */
    public static final List<Map<String, String>> SENT =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final String trackingId;
    private boolean autoActivityTracking;
    private boolean exceptionReporting;
    private String appVersion;
    private String appName;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }

    public void setAppName(String name) {
        appName = name;
    }

    /** Kept on the tracker and added to every later hit as "&cd". */
    public void setScreenName(String name) {
        screenName = name;
    }

    /** Records the hit with "&tid", "&an", "&av" and "&cd" (when set); sends nothing. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&tid", trackingId);
        if (appName != null) hit.put("&an", appName);
        if (appVersion != null) hit.put("&av", appVersion);
        if (screenName != null) hit.put("&cd", screenName);
        if (params != null) hit.putAll(params);
        SENT.add(Collections.unmodifiableMap(hit));
    }
}
