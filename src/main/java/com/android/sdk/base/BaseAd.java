/*
 * Base class for a single ad unit; it tracks load and show state and relays ad events to an outer
 * listener. onCreate stores the configuration and load marks a request as in progress. The success
 * and failure callbacks update isLoading and isAvailable before notifying the listener. A show
 * attempt can be guarded by a 3-second timer that reports a show failure unless onAdShow arrives
 * first.
 */
package com.android.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.android.client.AdListener;
import com.android.common.SdkLog;
import com.android.sdk.interfaces.IAd;

import org.json.JSONObject;

public abstract class BaseAd extends AdListener implements IAd {

    /**
     * The source of adId and adSize in onCreate.
     */
    protected JSONObject conf;

    protected String adId;
    protected String adSize;
    protected String adType;
    protected String platform;
    protected String tag;

    protected Context context;

    protected AdListener adListener;

    protected boolean isLoading;
    protected boolean isAvailable;
    private CountDownTimer checkShowFailTimer;
    private boolean hasShown;//广告展示成功标记

    @Override
    public void onCreate(Context context, String platform, String adType, String tag, JSONObject conf, AdListener listener) {
        this.platform = platform;
        this.adType = adType;
        this.tag = tag;
        this.context = context;
        this.conf = conf;
        this.adListener = listener;
        if (conf != null) {
            // optString yields "" for a missing key, so adId ends up null only when conf itself is
            // null.
            this.adId = conf.optString("id");
            this.adSize = conf.optString("size");
        }
        SdkLog.log(platform + adType + ": [" + tag + "]: onCreate : " + (adId == null ? "" : adId));
    }

    @Override
    public void load() {
        isLoading = true;
        isAvailable = false;
        SdkLog.log(platform + adType + ": [" + tag + "]: load : " + (adId == null ? "" : adId));
    }

    @Override
    public void show() {
        // Cleared so that a timer started for this show reports failure unless onAdShow follows.
        hasShown = false;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getAdType() {
        return adType;
    }

    public void startCheckShowFailTimer() {
        if (checkShowFailTimer != null) {
            checkShowFailTimer.cancel();
            checkShowFailTimer = null;
        }
        // Runs 3000 ms in total. The 1000 ms ticks do nothing; only onFinish matters. Any earlier
        // timer is cancelled above, so at most one runs.
        checkShowFailTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    // onAdShow cancels the timer and also sets hasShown, so this check covers a
                    // finish that fires anyway.
                    if (!hasShown) {
                        checkShowFailTimer = null;
                        onAdShowFails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        checkShowFailTimer.start();
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onResume(Activity activity) {
        // The most recently resumed Activity replaces the stored context.
        context = activity;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // adListener is not cleared, so callbacks after destroy still reach it.
        conf = null;
        adId = null;
        adSize = null;
        context = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkLog.log(platform + adType + ": [" + tag + "]: onActivityResult");
    }

    @Override
    public void onAdClicked() {
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdClicked");
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdClosed");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }


    @Override
    public void onAdLoadFails() {
        isLoading = false;
        isAvailable = false;
        if (adListener != null) {
            adListener.onAdLoadFails();
        }
    }

    public void onAdLoadFails(String errorMsg) {
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdLoadFails, err : " + errorMsg);
        onAdLoadFails();
    }

    @Override
    public void onAdLoadSuccess() {
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdLoadSuccess");
        isAvailable = true;
        // The listener hears success once per load. A repeat callback, or one with no pending
        // load, just marks the ad available.
        if (isLoading) {
            isLoading = false;
            if (adListener != null) {
                adListener.onAdLoadSuccess();
            }
        }
    }

    @Override
    public void onAdReward(boolean success) {
        // Only logged; the reward result is not passed on to adListener.
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdReward");
    }

    @Override
    public void onAdShow() {
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdShow");
        if (checkShowFailTimer != null) {
            checkShowFailTimer.cancel();
            checkShowFailTimer = null;
        }
        // A shown ad is spent and stays unavailable until the next successful load.
        isAvailable = false;
        hasShown = true;
        if (adListener != null) {
            adListener.onAdShow();
        }
    }


    @Override
    public void onAdShowFails() {
        // Passes an empty message, used only in the log line.
        onAdShowFails("");
    }

    public void onAdShowFails(String errorMsg) {
        SdkLog.log(platform + adType + ": [" + tag + "]: onAdShowFails, err : " + errorMsg);
        if (checkShowFailTimer != null) {
            checkShowFailTimer.cancel();
            checkShowFailTimer = null;
        }
        isAvailable = false;
        hasShown = false;
        if (adListener != null) {
            adListener.onAdShowFails();
        }
    }
}
