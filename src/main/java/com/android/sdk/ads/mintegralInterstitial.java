/*
 * Serves interstitial ads from two Mintegral handlers, a static interstitial handler and an
 * interstitial video handler, choosing between them on each load. load reads the mode from the
 * "static" flag that onCreate takes from the config, switches to static mode when no activity is
 * available, creates the matching handler once and requests an ad from every handler that exists.
 * The handlers call back into this class, which forwards load, show, click and close events to the
 * BaseAd hooks. Availability comes from the video handler when one exists; otherwise the inherited
 * flag is returned unchanged.
 */
package com.android.sdk.ads;

import android.app.Activity;
import android.content.Context;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.base.BaseAd;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class mintegralInterstitial extends BaseAd implements InterstitialListener, InterstitialVideoListener {
    MTGInterstitialHandler ad;
    MTGInterstitialVideoHandler videoAd;

    /**
     * Stays false unless onCreate reads the config flag or load finds no activity.
     */
    boolean isStatic = false;

    @Override
    public void onCreate(Context context, String platform, String adType, String tag, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, platform, adType, tag, jsonObject, listener);
        // optBoolean gives false when the "static" key is missing or is not a boolean.
        isStatic = jsonObject.optBoolean("static",false);
    }

    @Override
    public void load() {
        super.load();
        if (null == adId) {
            onAdLoadFails("id is null");
            return;
        }
        try {
            Activity activity = SdkEnv.getActivity();
            // Without an activity only the static interstitial can be used
            if(null==activity){
                // Nothing resets this flag, so later loads stay in static mode even after an
                // activity becomes available.
                isStatic = true;
            }
            if(isStatic){
                if (null == ad) {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("unit_id", adId);
                    ad = new MTGInterstitialHandler(context, properties);
                    ad.setInterstitialListener(this);
                }
            }else {
                if (null == videoAd) {
                    videoAd = new MTGInterstitialVideoHandler(activity, adId);
                    videoAd.setInterstitialVideoListener(this);
                }
            }

            // The two checks are independent: if the mode changed between loads and both handlers
            // exist, both are asked for an ad.
            if(null != ad){
                ad.preload();
            }
            if(null != videoAd){
                videoAd.load();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    @Override
    public boolean isAvailable() {
        // With no video handler the inherited isAvailable value is returned as it is, so the
        // static path depends on whatever the base class stored in it.
        isAvailable = null != videoAd ? videoAd.isReady() : isAvailable;
        return isAvailable;
    }

    @Override
    public void show() {
        super.show();
        if (isAvailable()) {
            // The video handler takes precedence when both handlers exist.
            if(null != videoAd) {
                videoAd.show();
            }else if(null != ad){
                ad.show();
            }

        } else {
            onAdShowFails();
        }
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
    }

    @Override
    public void onInterstitialLoadSuccess() {
onAdLoadSuccess();
    }

    @Override
    public void onInterstitialLoadFail(String msg) {
onAdLoadFails(msg);
    }

    @Override
    public void onInterstitialShowSuccess() {
        onAdShow();
    }

    @Override
    public void onInterstitialShowFail(String msg) {
        onAdShowFails(msg);
    }

    @Override
    public void onInterstitialClosed() {
onAdClosed();
    }

    @Override
    public void onInterstitialAdClick() {
        onAdClicked();
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        onAdLoadSuccess();
    }

    /**
     * Load success on the video path is reported only from onVideoLoadSuccess; this callback does
     * nothing.
     */
    @Override
    public void onLoadSuccess(String unitId) {

    }

    @Override
    public void onVideoLoadFail(String msg) {
        onAdLoadFails(msg);

    }

    @Override
    public void onAdClose(boolean isCompleteView) {
        onAdClosed();

    }

    @Override
    public void onShowFail(String msg) {
        onAdShowFails(msg);
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        onAdClicked();
    }

    /**
     * Completion and end card events are not forwarded to the base class.
     */
    @Override
    public void onVideoComplete(String unitId) {

    }

    @Override
    public void onEndcardShow(String unitId) {

    }
}
