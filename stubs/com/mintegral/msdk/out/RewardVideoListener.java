/*
 * Rewarded video callbacks, with the close carrying the reward.
 */
package com.mintegral.msdk.out;

/** Stand-in for Mintegral's RewardVideoListener. */
public interface RewardVideoListener {
    void onLoadSuccess(String unitId);
    void onVideoLoadSuccess(String unitId);
    void onVideoLoadFail(String msg);
    void onAdShow();
    void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);
    void onShowFail(String msg);
    void onVideoAdClicked(String unitId);
    void onVideoComplete(String unitId);
    void onEndcardShow(String unitId);
}
