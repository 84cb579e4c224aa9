/*
 * Buffers loaded native ad objects in a queue that subclasses turn into views or JSON.
 * onAdLoadSuccess(Object) appends each new object, reports success, and keeps loading until the
 * queue holds count items; count comes from the config and defaults to 0. fetchAdView and
 * fetchAdData take the oldest object and start a refill unless a load is running. The base
 * conversions return null, so subclasses override them.
 */
package com.android.sdk.base;

import android.content.Context;
import android.view.View;

import com.android.client.AdListener;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class BaseNativeAd extends BaseAd {

    protected int count;
    protected ArrayList<Object> adDataQueue = null;

    @Override
    public void onCreate(Context context, String platform, String adType, String tag, JSONObject paramJson, AdListener listener) {
        super.onCreate(context, platform, adType, tag, paramJson, listener);

        if(paramJson != null) {
            this.count = paramJson.optInt("count");
        }
    }

    public View fetchAdView() {
        if(isAvailable()) {
            Object ad = adDataQueue.remove(0);
            if(!isLoading) {
                load();
            }

            return createNativeAdView(ad);
        }

        return null;
    }

    public JSONObject fetchAdData() {
        if(isAvailable()) {
            Object ad = adDataQueue.remove(0);
            if(!isLoading) {
                load();
            }

            return nativeAdToJSONObject(ad);
        }

        return null;
    }

    public void onAdLoadSuccess(Object adData) {
        if(adDataQueue == null) {
            adDataQueue = new ArrayList<>();
        }

        // Duplicate objects are ignored, so a repeated callback does not grow the queue.
        if(!adDataQueue.contains(adData)) {
            adDataQueue.add(adData);
        }

        super.onAdLoadSuccess();

        if(adDataQueue.size() < count) {
            load();
        }
    }

    @Override
    public boolean isAvailable() {
        return adDataQueue != null && adDataQueue.size() > 0;
    }

    protected View createNativeAdView(Object adData) {
        return null;
    }

    protected JSONObject nativeAdToJSONObject(Object obj) {
        return null;
    }
}
