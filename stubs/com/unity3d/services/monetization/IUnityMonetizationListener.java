/*
 * Adds placement content ready and state change callbacks.
 */
package com.unity3d.services.monetization;

import com.unity3d.services.IUnityServicesListener;
import com.unity3d.services.monetization.UnityMonetization.PlacementContentState;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Stand-in for Unity Ads' IUnityMonetizationListener. */
public interface IUnityMonetizationListener extends IUnityServicesListener {
    void onPlacementContentReady(String placement, PlacementContent content);
    void onPlacementContentStateChange(String placement, PlacementContent content, PlacementContentState oldState, PlacementContentState newState);
}
