/*
 * Banner ad base that holds the view a subclass sets and returns it from view().
 */
package com.android.sdk.base;

import android.view.View;

public class BaseBanner extends BaseAd {
    protected View adView;

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public View view() {
        return adView;
    }
}
