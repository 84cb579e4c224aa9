/*
 * Unlike the SDK, any non-empty placement of an initialised SDK loads, as a grey text view naming
 * it, and nothing is fetched.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

/** Stand-in for Unity Ads' UnityBanners: a coloured placeholder banner for any placement of an initialised Unity Ads. */
public final class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener l) {
        listener = l;
    }

    public static void loadBanner(final Activity activity, final String placement) {
        final boolean ready = UnityAds.isInitialized() && placement != null && !placement.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onUnityBannerError("no placement or not initialised: " + placement);
                    return;
                }
                TextView view = new TextView(activity);
                view.setText(placement);
                view.setBackgroundColor(Color.DKGRAY);
                view.setTextColor(Color.WHITE);
                view.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
                listener.onUnityBannerLoaded(placement, view);
            }
        });
    }
}
