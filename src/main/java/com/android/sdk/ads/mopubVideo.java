/*
 * Requests and shows MoPub rewarded videos by ad unit id without keeping a MoPub object of its
 * own. load registers this instance with the shared mopubListener and then asks
 * MoPubRewardedVideos to load, so the resulting events are routed back here. Availability is asked
 * of MoPub on every call.
 */
package com.android.sdk.ads;

import com.android.sdk.base.BaseVideo;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideos;

public class mopubVideo extends BaseVideo {
    @Override
    public void load() {
        super.load();
        if(!MoPub.isSdkInitialized()){
            onAdLoadFails("Mopub hadn't initialized");
            return;
        }
        if(null==adId){
            onAdLoadFails("id is null");
            return;
        }
        try {
            // Registration comes before the load request so the load result finds this ad in the
            // listener's map.
            mopubListener.listener().setAd(adId,this);

            MoPubRewardedVideos.loadRewardedVideo(adId);
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    @Override
    public void show() {
        super.show();
        if(isAvailable()){
            MoPubRewardedVideos.showRewardedVideo(adId);
            startCheckShowFailTimer();
        }else {
            onAdShowFails();
        }
    }

    @Override
    public boolean isAvailable() {
        // A null adId returns false without asking MoPub.
        isAvailable = null != adId && MoPubRewardedVideos.hasRewardedVideo(adId);
        return isAvailable;
    }
}
