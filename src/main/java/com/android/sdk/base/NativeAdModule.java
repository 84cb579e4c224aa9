/*
 * Native module that pulls a view from the first available slot and reports a show only when the
 * slot produced a view.
 */
package com.android.sdk.base;

import android.view.View;

public class NativeAdModule extends BaseAdModule {
    public NativeAdModule() {
    }

    public View fetchNativeView() {
        BaseNativeAd nb = (BaseNativeAd)getAvailableAd();
        if(nb != null) {
            View view = nb.fetchAdView();
            if(view != null) {
                nb.onAdShow();
            }

            return view;
        }

        return null;
    }

    @Override
    protected String getAdType() {
        return "Native";
    }
}
