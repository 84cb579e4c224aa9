package com.unity3d.services;

/** Stand-in for Unity Ads' UnityServices: only its error kinds. */
public final class UnityServices {
    public enum UnityServicesError { INVALID_ARGUMENT, INIT_SANITY_CHECK_FAIL }
}
