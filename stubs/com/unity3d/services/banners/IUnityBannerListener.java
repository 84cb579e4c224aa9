/*
 * Banner callbacks, from load to hide.
 */
package com.unity3d.services.banners;

import android.view.View;

/** Stand-in for Unity Ads' IUnityBannerListener. */
public interface IUnityBannerListener {
    void onUnityBannerLoaded(String placement, View view);
    void onUnityBannerUnloaded(String placement);
    void onUnityBannerShow(String placement);
    void onUnityBannerClick(String placement);
    void onUnityBannerHide(String placement);
    void onUnityBannerError(String message);
}
