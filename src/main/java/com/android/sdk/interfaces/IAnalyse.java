/*
 * Contract for each analytics back end; AnalyseFacade calls every method here except onCreate on
 * each instance in turn and passes the arguments through unchanged.
 */
package com.android.sdk.interfaces;

import android.content.Context;

import org.json.JSONObject;

public interface IAnalyse {

    void onCreate(Context context, String platform, JSONObject jsonObject);

    void track(String event);

    void track(String event, String property, String stringValue, long intValue);

    void onResume(Context context);

    void trackSubscribe(String sku, String subscriptionId, String token, float price);

    void trackPayment(String sku, float price, String currency);

    void trackPaymentBeforePaid(String sku, boolean success, float price, String currency);

}
