/*
 * Interstitial module: blocks a show while one is displayed, records analytics events on show and
 * click, requests a garbage collection after each close, and selects the factory's interstitial
 * classes.
 */
package com.android.sdk.base;

import com.android.client.AdListener;
import com.android.sdk.facade.AnalyseFacade;

public class InterstitialModule extends BaseAdModule {
    public InterstitialModule() {}

    @Override
    public void show(AdListener listener) {
        // isShowing is cleared only by a click or a close, so repeated calls before then do
        // nothing.
        if(isShowing) return;

        super.show(listener);
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AnalyseFacade.instance().track("sdk_inter_show");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AnalyseFacade.instance().track("sdk_inter_click");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        try {
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected String getAdType() {
        return "Interstitial";
    }
}
