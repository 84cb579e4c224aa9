/*
 * Loads and shows Mintegral rewarded videos through one reward handler, created on the first load
 * and reused afterwards. isAvailable asks the handler whether it is ready and stores the answer in
 * the inherited flag, and show uses that answer to either play the video or report a show failure.
 * Listener callbacks forward load, click, close and show-failure events, and each completed
 * playback is reported as a reward.
 */
package com.android.sdk.ads;

import com.android.sdk.base.BaseVideo;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

public class mintegralVideo extends BaseVideo implements RewardVideoListener {

    MTGRewardVideoHandler ad;

    @Override
    public void load() {
        super.load();
        if(null==adId){
            onAdLoadFails("id is null");
            return;
        }
        try {
            // The handler is created on the first call and loaded on every call, since a shown
            // video is used up.
            if(null==ad) {
                ad = new MTGRewardVideoHandler(adId);
                ad.setRewardVideoListener(this);
            }
            ad.load();
            // The return value is dropped; the call only refreshes the inherited isAvailable flag
            // right after the load request.
            isAvailable();
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    @Override
    public void show() {
        super.show();
        if(isAvailable()){
            ad.show("1");
        }else {
            onAdShowFails();
        }

    }

    @Override
    public boolean isAvailable() {

        // False until the first load has created the handler.
        isAvailable = null != ad && ad.isReady();
        return isAvailable;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        onAdLoadSuccess();
    }

    @Override
    public void onLoadSuccess(String unitId) {

    }

    @Override
    public void onAdShow() {
        super.onAdShow();
    }

    @Override
    public void onVideoLoadFail(String msg) {
        onAdLoadFails(msg);
    }

    @Override
    public void onAdClose(boolean rewardInfoIsValid, String rewardName, float rewardAmount) {
        onAdClosed();
    }

    @Override
    public void onShowFail(String msg) {
        onAdShowFails(msg);

    }

    @Override
    public void onVideoAdClicked(String unitId) {
        onAdClicked();
    }

    @Override
    public void onVideoComplete(String unitId) {
        // Each completed playback reports a reward with the false flag, whatever reward data
        // onAdClose later receives.
        onAdReward(false);
    }

    @Override
    public void onEndcardShow(String unitId) {

    }
}
