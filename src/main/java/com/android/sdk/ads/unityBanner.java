/*
 * Loads Unity banners for one placement, using "banner" when no id is set. load needs an activity,
 * registers this banner with unityListener, and only when Unity Ads is initialized runs the base
 * load, sends the request and sets up a timeout. The loaded view reaches this banner through
 * unityListener's callback.
 */
package com.android.sdk.ads;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.android.sdk.base.BaseBanner;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;

public class unityBanner extends BaseBanner {
    private boolean hasLoaded=false;
    @Override
    public void load() {
        if(null==adId){
            adId="banner";
        }
        try{
            Activity activity= SdkEnv.getActivity();
            if(null==activity){
                onAdLoadFails("No Activity!");
                return;
            }
            // Registration happens before the initialization check, so the banner is in the map
            // even when no request is sent.
            unityListener.listener().setBanner(adId,this);
            // When Unity Ads is not initialized, nothing is requested and no failure is reported;
            // hasLoaded stays false, so a later isAvailable call tries again.
            if(UnityAds.isInitialized()) {
                super.load();
                // Nothing in this class resets the flag, so isAvailable starts at most one load of
                // its own.
                hasLoaded=true;
                UnityBanners.loadBanner(activity, adId);

                // Reports a timeout failure 10000 ms after the request, unless it has loaded by then.
                SdkEnv.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoading) onAdLoadFails("timeout!");
                    }
                },10000);
            }

        }catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    @Override
    public boolean isAvailable() {
        // Example: on the first call with nothing loaded, both flags are false and load runs; once
        // a request has been sent, hasLoaded is true and the stored flag is returned without
        // reloading.
        if(!isAvailable&&!hasLoaded) {
            load();
        }
        return isAvailable;
    }

}
