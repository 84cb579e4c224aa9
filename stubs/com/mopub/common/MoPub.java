package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for MoPub's MoPub: initialisation, finished (posted) on the main looper. */
public final class MoPub {
    private static boolean initialized;

    /**
     * Ignores the context and configuration and always finishes on a later main-looper turn.
     */
    public static void initializeSdk(Context context, SdkConfiguration config, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }
}
