/*
 * Treats a Unity Ads placement as an interstitial, using "video" when no id is set. load sends no
 * request; it runs the base load and registers with unityListener, whose placement state callbacks
 * report the load result. show plays the ad only when the placement is ready and an activity
 * exists.
 */
package com.android.sdk.ads;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.android.sdk.base.BaseAd;
import com.unity3d.ads.UnityAds;

public class unityInterstitial extends BaseAd {
    @Override
    public void load() {
    if(null==adId){
        adId="video";
    }
        super.load();
    unityListener.listener().setAd(adId,this);
    }

    @Override
    public void show() {
        super.show();
        Activity activity= SdkEnv.getActivity();
        if(isAvailable()&&null!=activity){
            UnityAds.show(activity,adId);
        }else {
            onAdShowFails();
        }
    }

    @Override
    public boolean isAvailable() {
        // Readiness is asked of Unity Ads on every call and stored in the inherited flag.
        isAvailable = null != adId && UnityAds.isReady(adId);
        return isAvailable;
    }
}
