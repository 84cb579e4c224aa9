package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardedAdCallback: events of showing a RewardedAd. */
public abstract class RewardedAdCallback {
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
