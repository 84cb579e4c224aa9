package com.android.sdk.ads;

import com.android.sdk.base.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

/**
 * DFP rewarded video: the AdMob one with a DFP request.
 */
public class dfpVideo extends admobVideo {
    @Override
    protected AdRequest request() {
        return AdRequestBuilder.dfpRequest();
    }
}
