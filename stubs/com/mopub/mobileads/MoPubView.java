/*
 * Unlike the SDK's view, a load fetches no ad: it fails only when the SDK is not initialised or
 * the id is empty, otherwise it shows the id as text, and auto-refresh is ignored.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Stand-in for MoPub's MoPubView: a coloured placeholder banner (auto-refresh not simulated). */
public class MoPubView extends TextView {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
        void onBannerClicked(MoPubView banner);
        void onBannerExpanded(MoPubView banner);
        void onBannerCollapsed(MoPubView banner);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private String id;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(43, 140, 216));
        setHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    /** A destroyed view loads nothing. */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        final MoPubErrorCode error = MoPubErrorCode.of(id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onBannerFailed(MoPubView.this, error);
                } else {
                    setText(id);
                    listener.onBannerLoaded(MoPubView.this);
                }
            }
        });
    }

    /** Drops a pending load; the view loads no more. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
