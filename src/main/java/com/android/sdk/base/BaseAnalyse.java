/*
 * Base analytics adapter created through BaseObjFactory.createAnalyse. onCreate stores the
 * context, platform and optional key from the config and logs the platform and key, and each
 * tracking and resume method is an empty hook for platform subclasses to override.
 */
package com.android.sdk.base;

import android.content.Context;

import com.android.common.SdkLog;
import com.android.sdk.interfaces.IAnalyse;

import org.json.JSONObject;

public class BaseAnalyse implements IAnalyse {
    protected Context context;
    protected String key;
    protected String platform;

    @Override
    public void onCreate(Context context, String platform, JSONObject paramJson) {
        this.context  = context;
        this.platform = platform;
        // An absent key stays null rather than empty, so the log prints nothing after the colon.
        this.key      = paramJson.optString("key", null);

        SdkLog.log(platform + "analyse onCreate : " + (key == null ? "" : key));
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void track(String event) {}

    @Override
    public void track(String category, String action, String label, long value) {}

    @Override
    public void trackPayment(String sku, float price, String currency) {}

    @Override
    public void trackPaymentBeforePaid(String sku, boolean success, float price, String currency) {}

    @Override
    public void trackSubscribe(String sku, String subscriptionId, String token,
                               float price) {

    }
}
