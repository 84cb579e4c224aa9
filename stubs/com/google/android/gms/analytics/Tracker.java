package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Google Analytics' Tracker: logs each hit as "[trackingId] hit {map}" under tag GoogleAnalytics. */
public class Tracker {

    private final String id;
    private String screen;

    Tracker(String id) {
        this.id = id;
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setScreenName(String name) {
        screen = name;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> m = new LinkedHashMap<>(hit);
        if (screen != null) m.put("screen", screen);
        Log.i("GoogleAnalytics", "[" + id + "] hit " + m);
    }
}
