/*
 * Unlike the SDK, any non-empty "unit_id" fills, and a show at once reports success, then closing.
 */
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.Map;

/** Stand-in for Mintegral's MTGInterstitialHandler: the unit is properties' "unit_id". */
public class MTGInterstitialHandler extends BaseHandler {
    private InterstitialListener listener;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        super((String) properties.get("unit_id"));
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        request();
    }

    public void show() {
        play();
    }

    @Override
    protected void loaded(boolean ok) {
        if (ok) {
            listener.onInterstitialLoadSuccess();
        } else {
            listener.onInterstitialLoadFail("invalid unit id: " + unitId);
        }
    }

    @Override
    protected void shown() {
        listener.onInterstitialShowSuccess();
        listener.onInterstitialClosed();
    }
}
