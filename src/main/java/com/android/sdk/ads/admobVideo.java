/*
 * Adapts AdMob rewarded video to BaseVideo. Each load replaces ad with a new RewardedAd and
 * reports success or the error code from its load callback. request is the only subclass hook.
 * show only asks the SDK to show when isAvailable is true, and maps the show callbacks onto the
 * base events.
 */
package com.android.sdk.ads;

import com.android.common.SdkEnv;
import com.android.sdk.base.AdRequestBuilder;
import com.android.sdk.base.BaseVideo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob rewarded video. A RewardedAd shows once, so every load builds a new one.
 */
public class admobVideo extends BaseVideo {

    private RewardedAd ad;

    @Override
    public void load() {
        super.load();
        if(null==adId){
            onAdLoadFails("id is null");
            return;
        }
        try {
            // Assigned before loadAd, so isAvailable follows the newest load; the previous ad
            // object is dropped.
            ad = new RewardedAd(context, adId);
            ad.loadAd(request(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    onAdLoadSuccess();
                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    onAdLoadFails(errorCode+"");
                }
            });
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    // dfpVideo overrides this.
    protected AdRequest request() {
        return AdRequestBuilder.admobRequest();
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable() && null != ad && ad.isLoaded();
    }

    @Override
    public void show() {
        super.show();
        if(isAvailable()){
            // RewardedAd.show takes an Activity, so it uses the activity stored in SdkEnv rather
            // than context.
            ad.show(SdkEnv.getActivity(), new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    onAdShow();
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    onAdReward(false);
                }

                @Override
                public void onRewardedAdClosed() {
                    onAdClosed();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // The show error code is passed on as text, e.g. 1 gives "1".
                    onAdShowFails(errorCode+"");
                }
            });
            // Started right after the show request, before any of the callbacks above have run.
            startCheckShowFailTimer();
        }else {
            // Reached when nothing is loaded, for example before the first load succeeds.
            onAdShowFails();
        }
    }
}
