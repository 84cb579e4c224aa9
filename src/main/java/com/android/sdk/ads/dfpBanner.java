package com.android.sdk.ads;

import com.android.sdk.base.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * DFP banner: the AdMob banner with a PublisherAdView and a DFP request.
 */
public class dfpBanner extends admobBanner {
    @Override
    protected AdView newView() {
        return new PublisherAdView(context);
    }

    @Override
    protected AdRequest request() {
        return AdRequestBuilder.dfpRequest();
    }
}
