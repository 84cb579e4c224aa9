package com.unity3d.services.monetization;

/** Stand-in for Unity Ads' UnityMonetization: only its content states. */
public final class UnityMonetization {
    public enum PlacementContentState { READY, NOT_AVAILABLE }
}
