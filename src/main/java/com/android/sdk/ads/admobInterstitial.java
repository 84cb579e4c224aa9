/*
 * Adapts an AdMob interstitial to BaseAd. load builds the InterstitialAd once through the newAd
 * and request hooks and reloads the same object on later calls. show only asks the SDK to show
 * when isAvailable is true, and otherwise reports a show failure.
 */
package com.android.sdk.ads;

import com.android.sdk.base.AdRequestBuilder;
import com.android.sdk.base.BaseAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial, built at the first load and reused for later loads.
 */
public class admobInterstitial extends BaseAd {

    private InterstitialAd ad;

    @Override
    public void load() {
        super.load();
        if(null==adId){
            onAdLoadFails("id is null");
            return;
        }
        try {
            if(null==ad) {
                ad = newAd();
                ad.setAdUnitId(adId);
                // The shared Listener covers load, click and close. onAdOpened is added because
                // that is the event this format raises when the ad reaches the screen.
                ad.setAdListener(new admobBanner.Listener(this) {
                    @Override
                    public void onAdOpened() {
                        onAdShow();
                    }
                });
            }
            ad.loadAd(request());
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    // dfpInterstitial overrides these two.
    protected InterstitialAd newAd() {
        return new InterstitialAd(context);
    }

    protected AdRequest request() {
        return AdRequestBuilder.admobRequest();
    }

    @Override
    public boolean isAvailable() {
        // True only after the base check passes and the SDK reports a loaded ad; it is false
        // before the first load builds the ad.
        return super.isAvailable() && null != ad && ad.isLoaded();
    }

    @Override
    public void show() {
        super.show();
        if(isAvailable()){
            ad.show();
            // The timer starts right after the show request, whether or not onAdOpened has arrived
            // yet.
            startCheckShowFailTimer();
        }else {
            onAdShowFails();
        }
    }
}
