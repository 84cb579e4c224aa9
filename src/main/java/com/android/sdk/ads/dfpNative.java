package com.android.sdk.ads;

import com.android.sdk.base.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

/**
 * DFP native ad: the AdMob one with a DFP request.
 */
public class dfpNative extends admobNative {
    @Override
    protected AdRequest request() {
        return AdRequestBuilder.dfpRequest();
    }
}
