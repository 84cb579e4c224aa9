/*
 * Shows MoPub banners through the adView slot inherited from BaseBanner. load returns early with a
 * failure when MoPub is not initialized or no ad id is set, destroys any previous view, then
 * builds a fresh auto-refreshing MoPubView and asks it to load. The banner listener forwards
 * loaded, failed and clicked events to the base class. onDestroy both releases the view and clears
 * adView, and load depends on the cleared field to build the new view.
 */
package com.android.sdk.ads;

import com.android.sdk.base.BaseBanner;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class mopubBanner extends BaseBanner implements MoPubView.BannerAdListener{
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
            // Errors from tearing down the old view are only printed, so the new load still goes
            // ahead.
            onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // onDestroy above drops the previous view, so every load builds a new one.
            if(null==adView) {
                MoPubView moPubView = new MoPubView(context);
                moPubView.setBannerAdListener(this);
                // With auto refresh on, the view can request new ads later without another load
                // call.
                moPubView.setAutorefreshEnabled(true);
                moPubView.setAdUnitId(adId);
                adView = moPubView;
            }
            ((MoPubView)adView).loadAd();
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }

    }

    @Override
    public void onDestroy() {
        if(null!=adView){
            ((MoPubView)adView).destroy();
            // Clearing the field is what makes the next load create a new view.
            adView = null;
        }
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
onAdLoadSuccess();
    }

    @Override
    public void onBannerFailed(MoPubView bannerView, MoPubErrorCode errorCode) {
        // The error code is turned into its string form for the failure message.
        onAdLoadFails(errorCode+"");
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
onAdClicked();
    }

    /**
     * Expand and collapse events are not forwarded.
     */
    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }
}
