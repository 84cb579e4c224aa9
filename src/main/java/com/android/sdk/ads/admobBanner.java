/*
 * Adapts an AdMob banner to BaseBanner. On first load it builds one AdView with a size, unit id
 * and listener, and every later load calls loadAd on that same view. newView and request are the
 * two hooks a subclass swaps to change the view type and the request. The nested Listener turns
 * Google ad callbacks into BaseAd events for any adapter it is given.
 */
package com.android.sdk.ads;

import com.android.sdk.base.AdRequestBuilder;
import com.android.sdk.base.BaseAd;
import com.android.sdk.base.BaseBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner. The view is built at the first load and reloaded in place after that.
 */
public class admobBanner extends BaseBanner {
    @Override
    public void load() {
        super.load();
        // A null id is reported through the normal failure path without touching the Google SDK.
        if(null==adId){
            onAdLoadFails("id is null");
            return;
        }
        try {
            if(null==adView) {
                AdView view = newView();
                // "large", "medium" and "smart" pick their sizes; any other value, null included,
                // falls through to BANNER.
                view.setAdSize("large".equals(adSize) ? AdSize.LARGE_BANNER : "medium".equals(adSize) ? AdSize.MEDIUM_RECTANGLE
                        : "smart".equals(adSize) ? AdSize.SMART_BANNER : AdSize.BANNER);
                view.setAdUnitId(adId);
                view.setAdListener(new Listener(this));
                // The cast below relies on adView holding this AdView once it is set here.
                setAdView(view);
            }
            ((AdView)adView).loadAd(request());
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    // dfpBanner overrides these two.
    protected AdView newView() {
        return new AdView(context);
    }

    protected AdRequest request() {
        return AdRequestBuilder.admobRequest();
    }

    @Override
    public void onDestroy() {
        // adView stays null when load never built a view, so there is nothing to destroy.
        if(null!=adView){
            ((AdView)adView).destroy();
        }
        super.onDestroy();
    }

    /**
     * Forwards the SDK's ad events to an adapter. admobInterstitial and admobNative use it too.
     */
    static class Listener extends AdListener {
        private final BaseAd ad;

        Listener(BaseAd ad) {
            this.ad = ad;
        }

        @Override
        public void onAdLoaded() {
            ad.onAdLoadSuccess();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The numeric error code becomes the failure text, e.g. 3 gives "3".
            ad.onAdLoadFails(errorCode+"");
        }

        @Override
        public void onAdClicked() {
            ad.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            ad.onAdClosed();
        }
    }
}
