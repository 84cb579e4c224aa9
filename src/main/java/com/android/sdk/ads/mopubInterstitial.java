/*
 * Wraps one MoPubInterstitial, created with the current activity on the first load and reused on
 * later loads. load fails early when MoPub is not initialized or no ad id is set. show goes ahead
 * only when both the base class and MoPub report the ad as available, then starts the base class
 * show-failure check timer. Listener callbacks forward load, show, click and dismiss events, and
 * onDestroy releases the MoPub object before the base class cleanup runs.
 */
package com.android.sdk.ads;

import com.android.common.SdkEnv;
import com.android.sdk.base.BaseAd;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class mopubInterstitial extends BaseAd implements MoPubInterstitial.InterstitialAdListener {

    private MoPubInterstitial ad;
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
            if(null==ad) {
                // The activity is taken only when the object is first created; later loads keep
                // using it.
                ad = new MoPubInterstitial(SdkEnv.getActivity(), adId);
                ad.setInterstitialAdListener(this);
            }
            ad.load();
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    @Override
    public boolean isAvailable() {
        // A ready MoPub ad still counts as unavailable when super.isAvailable() is false.
        return super.isAvailable() && null != ad && ad.isReady();
    }

    @Override
    public void show() {
        super.show();
        if(isAvailable()){
            ad.show();
            // The check timer starts only after the show call has been made.
            startCheckShowFailTimer();
        }else {
            onAdShowFails();
        }
    }

    @Override
    public void onDestroy() {
        if(null!=ad){
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
onAdLoadSuccess();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        onAdLoadFails(errorCode+"");

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
onAdShow();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        onAdClicked();

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
onAdClosed();
    }
}
