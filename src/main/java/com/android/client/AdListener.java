package com.android.client;

/**
 * Callback base that callers pass to the ad modules. Every method does nothing; callers override
 * the events they want.
 */
public class AdListener {

    public void onAdLoadSuccess() {
    }

    public void onAdLoadFails() {
    }

    public void onAdShow() {
    }

    public void onAdShowFails() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdReward(boolean success) {
    }
}
