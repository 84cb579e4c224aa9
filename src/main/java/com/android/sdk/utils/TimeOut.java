package com.android.sdk.utils;

import com.android.common.SdkEnv;

/**
 * Calls its listener once, on the main looper, after the delay given to start.
 */
public class TimeOut {

    public interface TimeOutListener {
        void onTimeOut(TimeOut to);
    }

    public void start(long delayMillis, final TimeOutListener listener) {
        SdkEnv.postDelay(new Runnable() {
            @Override
            public void run() {
                listener.onTimeOut(TimeOut.this);
            }
        }, delayMillis);
    }
}
