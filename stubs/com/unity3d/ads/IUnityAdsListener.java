/*
 * Per-placement ready, start, finish and error events.
 */
package com.unity3d.ads;

/** Stand-in for Unity Ads' IUnityAdsListener. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placement);
    void onUnityAdsStart(String placement);
    void onUnityAdsFinish(String placement, UnityAds.FinishState state);
    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
