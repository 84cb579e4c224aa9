/*
 * Unlike the SDK, any non-empty unit id loads, and a show at once reports a fully watched video,
 * then closes.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;

import com.mintegral.msdk.out.BaseHandler;

/** Stand-in for Mintegral's MTGInterstitialVideoHandler: a video played to the end. */
public class MTGInterstitialVideoHandler extends BaseHandler {
    private InterstitialVideoListener listener;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        super(unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        request();
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        play();
    }

    @Override
    protected void loaded(boolean ok) {
        if (ok) {
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        } else {
            listener.onVideoLoadFail("invalid unit id: " + unitId);
        }
    }

    @Override
    protected void shown() {
        listener.onAdShow();
        listener.onVideoComplete(unitId);
        listener.onAdClose(true);
    }
}
