/*
 * Interstitial video callbacks, from load to close.
 */
package com.mintegral.msdk.interstitialvideo.out;

/** Stand-in for Mintegral's InterstitialVideoListener. */
public interface InterstitialVideoListener {
    void onLoadSuccess(String unitId);
    void onVideoLoadSuccess(String unitId);
    void onVideoLoadFail(String msg);
    void onAdShow();
    void onAdClose(boolean isCompleteView);
    void onShowFail(String msg);
    void onVideoAdClicked(String unitId);
    void onVideoComplete(String unitId);
    void onEndcardShow(String unitId);
}
