package com.android.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The host app's activity, set by the app, and posting to the main looper.
 */
public final class SdkEnv {

    private static Activity activity;

    public static void setActivity(Activity activity) {
        SdkEnv.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * The activity's application context, or null before setActivity.
     */
    public static Context context() {
        return activity == null ? null : activity.getApplicationContext();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelay(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    private SdkEnv() {
    }
}
