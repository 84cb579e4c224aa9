package com.android.sdk.ads;

import com.android.sdk.base.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * DFP interstitial: the AdMob one with a PublisherInterstitialAd and a DFP request.
 */
public class dfpInterstitial extends admobInterstitial {
    @Override
    protected InterstitialAd newAd() {
        return new PublisherInterstitialAd(context);
    }

    @Override
    protected AdRequest request() {
        return AdRequestBuilder.dfpRequest();
    }
}
