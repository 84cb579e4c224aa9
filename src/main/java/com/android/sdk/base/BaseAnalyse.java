package com.android.sdk.base;

import android.content.Context;

import com.android.common.SdkLog;
import com.android.sdk.interfaces.IAnalyse;

import org.json.JSONObject;

/**
 * Analytics base class where every tracking call does nothing. Subclasses made by BaseObjFactory
 * override the calls they support. onCreate keeps the context, the platform and the "key"
 * parameter.
 */
public class BaseAnalyse implements IAnalyse {
    protected Context context;
    protected String key;
    protected String platform;

    @Override
    public void onCreate(Context context, String platform, JSONObject paramJson) {
        this.context  = context;
        this.platform = platform;
        this.key      = paramJson.optString("key", null);

        SdkLog.log(platform + "analyse onCreate : " + (key == null ? "" : key));
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void track(String event) {}

    @Override
    public void track(String screen, String category, String label, long duration) {}

    @Override
    public void trackPayment(String payId, float price, String extra) {}

    @Override
    public void trackPaymentBeforePaid(String payId, boolean success, float price, String extra) {}

    @Override
    public void trackSubscribe(String alias, String level, String slot,
                               float consumed) {

    }
}
