/*
 * Events go only to logcat, with parameters sorted by key, instead of being sent to Firebase as
 * the library does.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

/** Stand-in for FirebaseAnalytics (the served AAR needs generated R classes): logs "event name {params}". */
public final class FirebaseAnalytics {

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String PRICE = "price";
        public static final String TRANSACTION_ID = "transaction_id";
    }

    public static class Event {
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";
    }

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private boolean enabled = true;

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (!enabled) return;
        TreeMap<String, Object> m = new TreeMap<>();
        if (params != null) {
            for (String k : params.keySet()) m.put(k, params.get(k));
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + m);
    }
}
