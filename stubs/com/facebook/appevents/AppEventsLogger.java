/*
 * Events only reach the Android log here; Facebook's real logger sends them to Facebook.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

/** Stand-in for Facebook's AppEventsLogger: logs "[appId] event name {params}" under tag AppEventsLogger. */
public class AppEventsLogger {

    private final String appId;

    private AppEventsLogger(String appId) {
        this.appId = appId;
    }

    public static AppEventsLogger newLogger(Context context, String appId) {
        return new AppEventsLogger(appId);
    }

    public void logEvent(String name) {
        logEvent(name, null);
    }

    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> m = new TreeMap<>();
        if (params != null) {
            for (String k : params.keySet()) m.put(k, params.get(k));
        }
        Log.i("AppEventsLogger", "[" + appId + "] event " + name + " " + m);
    }
}
