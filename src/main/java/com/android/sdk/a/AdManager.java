package com.android.sdk.a;

import android.content.Context;

import com.android.sdk.facade.AnalyseFacade;

public final class AdManager {

    /**
     * Sends the stored install referrer to the analytics backends as one event.
     */
    public static void kpa(Context context) {
        AnalyseFacade.instance().track("install_referrer", "referrer",
                Properties.prop().getFacebookInstallReferrer(), 0);
    }

    private AdManager() {
    }
}
