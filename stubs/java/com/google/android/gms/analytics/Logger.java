// Stand-in for com.google.android.gms.analytics.Logger (Google Analytics v4 of Google Play
// services), which no package registry here serves. It only stores the log level the app sets;
// nothing is logged.
package com.google.android.gms.analytics;

public class Logger {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
