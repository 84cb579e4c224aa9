/*
 * Unlike the real loader, nothing is fetched and the request is ignored; one static count across
 * all loaders numbers each fake body, e.g. "Ad #2 of u".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for Google Mobile Ads' AdLoader: posts a UnifiedNativeAd with texts from the unit id, or failed 1 for an empty id. */
public class AdLoader {
    private static int loads;

    private final Builder b;

    private AdLoader(Builder builder) {
        b = builder;
    }

    public void loadAd(AdRequest request) {
        final int n = ++loads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(b.unitId)) {
                    b.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    b.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(b.unitId, "Ad #" + n + " of " + b.unitId, "Open " + b.unitId));
                }
            }
        });
    }

    public static class Builder {
        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            unitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
