/*
 * Builds AdMob and Ad Manager ad requests that carry the non-personalized-ads flag whenever Gdpr
 * reports that personalization is not allowed. When it is allowed, both methods return a plain
 * request with no extras.
 */
package com.android.sdk.base;

import android.os.Bundle;

import com.android.sdk.utils.Gdpr;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.mediation.MediationAdapter;

public final class AdRequestBuilder {

    private static Bundle extras() {
        // A new bundle is created for each request, so separate requests never share one mutable
        // extras object.
        Bundle extras = new Bundle();
        //0:个性化广告,1:非个性化广告
        extras.putString("npa", "1");
        return extras;
    }

    public static AdRequest admobRequest() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        //是否可以展示个性化广告
        if (!Gdpr.enableAdPersonalized()) {
            //不允许个性化广告时传 "1"，否则不传
            requestBuilder.addNetworkExtrasBundle(MediationAdapter.class, extras());
        }
        return requestBuilder.build();
    }

    public static PublisherAdRequest dfpRequest() {
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
        if (!Gdpr.enableAdPersonalized()) {
            requestBuilder.addNetworkExtrasBundle(MediationAdapter.class, extras());
        }
        return requestBuilder.build();
    }
}
