/*
 * Treats a Unity Ads placement as a rewarded video, using "rewardedVideo" when no id is set. load
 * only runs the base load and registers with unityListener. Rewards arrive through that listener's
 * finish callback, which rewards ads whose type is "video". show needs a ready placement and a
 * current activity.
 */
package com.android.sdk.ads;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.android.sdk.base.BaseVideo;
import com.unity3d.ads.UnityAds;

public class unityVideo extends BaseVideo {
    @Override
    public void load() {
        if(null==adId){
            adId="rewardedVideo";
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
