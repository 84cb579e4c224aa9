package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/** Stand-in for Google Mobile Ads' PublisherAdView: the AdView stand-in. */
public class PublisherAdView extends AdView {
    public PublisherAdView(Context context) {
        super(context);
    }
}
