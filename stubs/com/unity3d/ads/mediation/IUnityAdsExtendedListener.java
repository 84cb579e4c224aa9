/*
 * Adds click and placement state change callbacks.
 */
package com.unity3d.ads.mediation;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds.PlacementState;

/** Stand-in for Unity Ads' IUnityAdsExtendedListener. */
public interface IUnityAdsExtendedListener extends IUnityAdsListener {
    void onUnityAdsClick(String placement);
    void onUnityAdsPlacementStateChanged(String placement, PlacementState oldState, PlacementState newState);
}
