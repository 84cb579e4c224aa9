/*
 * Receives Unity Ads and Unity banner events for the whole process and forwards each one to the
 * BaseAd or BaseBanner registered under its placement name. The single instance installs itself as
 * both the ads and banner listener when the class is initialized, and setAd and setBanner fill two
 * separate maps keyed by placement. Load results come from placement state changes, start and
 * finish events drive the show, reward and close hooks, and general errors go to every registered
 * entry. Monetization callbacks are left empty.
 */
package com.android.sdk.ads;

import android.view.View;

import com.android.common.SdkLog;
import com.android.sdk.base.BaseAd;
import com.android.sdk.base.BaseBanner;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;

public final class unityListener implements IUnityAdsExtendedListener, IUnityBannerListener, IUnityMonetizationListener {
    private static final unityListener _listener = new unityListener();
    public static unityListener listener() {
        return _listener;
    }
    private unityListener(){
        UnityAds.setListener(this);
        UnityBanners.setBannerListener(this);
    }
    /**
     * Both maps are created on first registration; registering a placement again replaces its
     * earlier entry.
     */
    private HashMap<String, BaseAd> adMap;

    public void setAd(String adId,BaseAd ad){
        if(null==adMap){
            adMap = new HashMap<>();
        }
        adMap.put(adId,ad);
    }

    private HashMap<String, BaseBanner> adBannerMap;
    public void setBanner(String bannerId,BaseBanner banner){
        if(null==adBannerMap){
            adBannerMap = new HashMap<>();
        }
        adBannerMap.put(bannerId,banner);
    }


    /**
     * Readiness is reported through the READY case of onUnityAdsPlacementStateChanged instead.
     */
    @Override
    public void onUnityAdsReady(String placement) {

    }

    @Override
    public void onUnityAdsStart(String placement) {
if(null!=adMap){
    BaseAd ad=adMap.get(placement);
    if(null!=ad){
        ad.onAdShow();
    }
}
    }

    @Override
    public void onUnityAdsFinish(String placement, UnityAds.FinishState finishState) {
if(null!=adMap){
    BaseAd ad=adMap.get(placement);
    if(null!=ad){
        // Example: COMPLETED falls through to SKIPPED and default, so a completed or skipped ad is
        // handled alike and only ads of type "video", in any case, get a reward; ERROR reports a
        // show failure. Every finish, ERROR included, then closes the ad.
        switch (finishState){
            case ERROR:
                ad.onAdShowFails();
                break;
            case COMPLETED:

            case SKIPPED:
default:
if(ad.getAdType().equalsIgnoreCase("video")){
    ad.onAdReward(false);
}
                break;
        }
        ad.onAdClosed();
    }
}
    }

    @Override
    public void onUnityAdsClick(String placement) {
if(null!=adMap){
    BaseAd ad=adMap.get(placement);
    if(null!=ad){
        ad.onAdClicked();
    }
}
    }

    @Override
    public void onUnityAdsPlacementStateChanged(String placement, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
if(null!=adMap){
    BaseAd ad=adMap.get(placement);
    if(null!=ad){
        // Any other state is ignored.
        switch (newState){
            case READY:
ad.onAdLoadSuccess();
                break;
            case NO_FILL:
ad.onAdLoadFails("no fill");
                break;
            case DISABLED:
ad.onAdLoadFails("disabled");
                break;
            case NOT_AVAILABLE:
ad.onAdLoadFails("not available");
                break;
            default:
                break;
        }
    }
}
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        SdkLog.log("unity ads error : "+message);
if(null!=adMap){
    for(BaseAd ad : adMap.values()){
        // SHOW_ERROR is skipped; every other error type marks each registered ad, whatever its
        // placement, as failed to load.
        switch (unityAdsError){
            case SHOW_ERROR:
                break;
                default:
                    ad.onAdLoadFails(message);
        }
    }
}
    }

    /**
     * Service errors are neither forwarded nor logged.
     */
    @Override
    public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String message) {

    }

    @Override
    public void onUnityBannerLoaded(String placement, View view) {
        if(null!=adBannerMap){
            BaseBanner banner=adBannerMap.get(placement);
            if(null!=banner){
                // The view is stored before success is reported, so it is already in place when
                // the success hook runs.
                banner.setAdView(view);
                banner.onAdLoadSuccess();
            }
        }
    }

    /**
     * Unload events are not forwarded.
     */
    @Override
    public void onUnityBannerUnloaded(String placement) {

    }

    @Override
    public void onUnityBannerShow(String placement) {
        if(null!=adBannerMap){
            BaseBanner banner=adBannerMap.get(placement);
            if(null!=banner){
                banner.onAdShow();
            }
        }
    }

    @Override
    public void onUnityBannerClick(String placement) {
        if(null!=adBannerMap){
            BaseBanner banner=adBannerMap.get(placement);
            if(null!=banner){
                banner.onAdClicked();
            }
        }
    }

    @Override
    public void onUnityBannerHide(String placement) {

        if(null!=adBannerMap){
            BaseBanner banner=adBannerMap.get(placement);
            if(null!=banner){
                // Hiding a banner is reported as a close.
                banner.onAdClosed();
            }
        }
    }

    @Override
    public void onUnityBannerError(String message) {
        SdkLog.log("unity banner error : "+message);
        if(null!=adBannerMap){
            // The error names no placement, so every registered banner gets the failure.
            for(BaseAd ad : adBannerMap.values()){
                ad.onAdLoadFails(message);
            }
        }
    }

    @Override
    public void onPlacementContentReady(String placement, PlacementContent placementContent) {

    }

    @Override
    public void onPlacementContentStateChange(String placement, PlacementContent placementContent, UnityMonetization.PlacementContentState oldState, UnityMonetization.PlacementContentState newState) {

    }
}
