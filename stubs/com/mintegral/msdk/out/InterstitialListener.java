/*
 * Interstitial load, show, close and click callbacks.
 */
package com.mintegral.msdk.out;

/** Stand-in for Mintegral's InterstitialListener. */
public interface InterstitialListener {
    void onInterstitialLoadSuccess();
    void onInterstitialLoadFail(String msg);
    void onInterstitialShowSuccess();
    void onInterstitialShowFail(String msg);
    void onInterstitialClosed();
    void onInterstitialAdClick();
}
