package com.unity3d.services;

/** Stand-in for Unity Ads' IUnityServicesListener. */
public interface IUnityServicesListener {
    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
