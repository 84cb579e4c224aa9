/*
 * No ad is fetched and the request is ignored; the placeholder height is the size's height in dp
 * times density, or 50 dp for SMART_BANNER.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' AdView: posts loaded with a grey placeholder inside, or failed 1 for an empty id. */
public class AdView extends FrameLayout {
    private AdSize size;
    private String unitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unitId)) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                removeAllViews();
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(Color.GRAY);
                int dp = size.height > 0 ? size.height : 50;
                addView(placeholder, LayoutParams.MATCH_PARENT, (int) (dp * getResources().getDisplayMetrics().density));
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
