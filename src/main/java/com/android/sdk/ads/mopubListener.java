/*
 * Routes MoPub rewarded video events, which MoPub delivers to one process-wide listener, to the
 * BaseAd registered for each ad unit id. The single instance registers itself with
 * MoPubRewardedVideos in its constructor, and setAd fills a map from ad unit id to ad. Each
 * callback looks up its id and calls the matching BaseAd hook, doing nothing while the map is
 * still null or when the id was never registered.
 */
package com.android.sdk.ads;

import androidx.annotation.NonNull;

import com.android.sdk.base.BaseAd;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.HashMap;
import java.util.Set;

public final class mopubListener implements MoPubRewardedVideoListener {
    /**
     * Created eagerly, so the constructor, and with it the MoPub registration, runs once when the
     * class is initialized.
     */
    private static final mopubListener _listener = new mopubListener();
    public static mopubListener listener() {
        return _listener;
    }
    private mopubListener(){
        MoPubRewardedVideos.setRewardedVideoListener(this);
    }

    /**
     * Null until the first setAd call, which is why every callback checks it first.
     */
    private HashMap<String, BaseAd> adMap;

    public void setAd(String adId,BaseAd ad){
        if(null==adMap){
            adMap = new HashMap<>();
        }
        // Registering the same id again replaces the earlier ad, so events for that id reach only
        // the latest one.
        adMap.put(adId,ad);
    }
    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
if(null!=adMap){
    BaseAd ad=adMap.get(adUnitId);
    if(null!=ad){
        ad.onAdLoadSuccess();
    }
}
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
if(null!=adMap){
    BaseAd ad=adMap.get(adUnitId);
    if(null!=ad){
        // The MoPub error code is turned into its string form for the failure message.
        ad.onAdLoadFails(errorCode.toString());
    }
}

    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
if(null!=adMap){
    BaseAd ad=adMap.get(adUnitId);
    if(null!=ad){
        ad.onAdShow();
    }
}

    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
if(null!=adMap){
    BaseAd ad=adMap.get(adUnitId);
    if(null!=ad){
        ad.onAdShowFails(errorCode.toString());
    }
}
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
if(null!=adMap){
    BaseAd ad=adMap.get(adUnitId);
    if(null!=ad){
        ad.onAdClicked();
    }
}

    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
if(null!=adMap){
    BaseAd ad=adMap.get(adUnitId);
    if(null!=ad){
        ad.onAdClosed();
    }
}

    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
if(null!=adMap){
    BaseAd ad=null;
    // A completion can name several ad units; each registered one gets its own reward call and
    // unknown ids are skipped.
    for(String id : adUnitIds) {
        ad = adMap.get(id);
        if (null != ad) {
            ad.onAdReward(false);
        }
    }
}
    }
}
