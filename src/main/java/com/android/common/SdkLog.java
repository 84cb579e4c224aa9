package com.android.common;

import android.util.Log;

/**
 * The SDK's logcat output, all under one tag.
 */
public final class SdkLog {

    private static final String TAG = "AndroidSdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * True when the tag is loggable at DEBUG (adb shell setprop log.tag.AndroidSdk DEBUG).
     */
    public static boolean debug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    private SdkLog() {
    }
}
