/*
 * Adapts AdMob native ads to BaseNativeAd. One AdLoader is built at the first load, and each later
 * load reuses it with a fresh request. Each UnifiedNativeAd it delivers is handed to
 * onAdLoadSuccess(ad) as raw ad data. The base class later turns that data into a View through
 * createNativeAdView or into JSON through nativeAdToJSONObject. The only subclass hook is request.
 */
package com.android.sdk.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sdk.base.AdRequestBuilder;
import com.android.sdk.base.BaseNativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdMob native ad. Each loaded UnifiedNativeAd is queued; its view is built in code with the
 * headline, body and call to action.
 */
public class admobNative extends BaseNativeAd {

    private AdLoader loader;

    @Override
    public void load() {
        super.load();
        if(null==adId){
            onAdLoadFails("id is null");
            return;
        }
        try {
            if(null==loader) {
                // A loaded ad arrives through this per-ad callback together with the ad object.
                // Failures and clicks arrive through the shared admobBanner.Listener.
                loader = new AdLoader.Builder(context, adId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        onAdLoadSuccess(ad);
                    }
                }).withAdListener(new admobBanner.Listener(this)).build();
            }
            loader.loadAd(request());
        } catch (Exception | Error e) {
            e.printStackTrace();
            onAdLoadFails(e.getLocalizedMessage());
        }
    }

    // dfpNative overrides this.
    protected AdRequest request() {
        return AdRequestBuilder.admobRequest();
    }

    @Override
    protected View createNativeAdView(Object adData) {
        // adData is whatever was passed to onAdLoadSuccess above, so it is always a
        // UnifiedNativeAd here.
        UnifiedNativeAd ad = (UnifiedNativeAd) adData;
        // The UnifiedNativeAdView wraps one vertical layout of three TextViews. Each is registered
        // as the headline, body or call-to-action asset view of the ad.
        UnifiedNativeAdView view = new UnifiedNativeAdView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        view.setHeadlineView(addText(layout, ad.getHeadline()));
        view.setBodyView(addText(layout, ad.getBody()));
        view.setCallToActionView(addText(layout, ad.getCallToAction()));
        view.addView(layout);
        // The ad is attached only after its asset views are set, so the view is bound to this ad
        // with all three assets in place.
        view.setNativeAd(ad);
        return view;
    }

    /**
     * Each call appends one TextView, so the call order above sets the top-to-bottom order:
     * headline, body, call to action.
     */
    private TextView addText(LinearLayout layout, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        layout.addView(tv);
        return tv;
    }

    @Override
    protected JSONObject nativeAdToJSONObject(Object obj) {
        UnifiedNativeAd ad = (UnifiedNativeAd) obj;
        JSONObject json = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so a missing asset leaves its key
            // absent. A JSONException is logged and the partly filled object is still returned.
            json.put("headline", ad.getHeadline()).put("body", ad.getBody()).put("callToAction", ad.getCallToAction());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
