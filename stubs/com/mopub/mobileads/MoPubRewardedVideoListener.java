/*
 * Rewarded video callbacks, from load and playback to close and reward.
 */
package com.mopub.mobileads;

import androidx.annotation.NonNull;

import com.mopub.common.MoPubReward;

import java.util.Set;

/** Stand-in for MoPub's MoPubRewardedVideoListener. */
public interface MoPubRewardedVideoListener {
    void onRewardedVideoLoadSuccess(@NonNull String adUnitId);
    void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode);
    void onRewardedVideoStarted(@NonNull String adUnitId);
    void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode);
    void onRewardedVideoClicked(@NonNull String adUnitId);
    void onRewardedVideoClosed(@NonNull String adUnitId);
    void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward);
}
