/*
 * Sends events to Firebase Analytics, looking up the shared instance from the base class's context
 * on each call. onCreate turns collection on. The generic track methods log a named event with at
 * most one string parameter. The subscribe and payment methods map product id, order id, currency
 * and price onto Firebase's standard parameter keys.
 */
package com.android.sdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.android.sdk.base.BaseAnalyse;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

public class firebaseAnalyse extends BaseAnalyse {

    @Override
    public void onCreate(Context context, String platform, JSONObject conf) {
        super.onCreate(context, platform, conf);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void track(String category) {
        super.track(category);
        try {
            // A null bundle logs the event with no parameters.
            FirebaseAnalytics.getInstance(context).logEvent(category, null);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void track(String category, String action, String label, long value) {
        super.track(category, action, label, value);
        try {
            Bundle bundle = null;
            // The value is never sent. The action/label pair is added only when both are non-null,
            // so ("shop", "item", null, 5) logs "shop" alone.
            if (action != null && label != null) {
                bundle = new Bundle();
                bundle.putString(action, label);
            }
            FirebaseAnalytics.getInstance(context).logEvent(category, bundle);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }


    @Override
    public void trackSubscribe(String pid, String oid, String currency, float price) {
        // Logged under the custom event name "subscribe" rather than a Firebase constant, with the
        // order id carried as the transaction id.
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.TRANSACTION_ID, oid);
        b.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        b.putFloat(FirebaseAnalytics.Param.PRICE, price);
        b.putString(FirebaseAnalytics.Param.ITEM_ID, pid);
        FirebaseAnalytics.getInstance(context).logEvent("subscribe", b);
    }

    @Override
    public void trackPayment(String pid, float price, String currency) {
        Bundle b = new Bundle();
        // Uses the standard purchase event; unlike trackSubscribe, no transaction id is attached.
        b.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        b.putFloat(FirebaseAnalytics.Param.PRICE, price);
        b.putString(FirebaseAnalytics.Param.ITEM_ID, pid);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, b);
    }

    @Override
    public void trackPaymentBeforePaid(String pid, boolean verify, float price, String currency) {
        Bundle b = new Bundle();
        // "valid" is a custom parameter carrying the verify flag alongside the standard checkout
        // fields.
        b.putBoolean("valid", verify);
        b.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        b.putFloat(FirebaseAnalytics.Param.PRICE, price);
        b.putString(FirebaseAnalytics.Param.ITEM_ID, pid);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, b);
    }

}
