package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Facebook core's FacebookSdk (it does not resolve): marks itself initialised, posts the callback. */
public final class FacebookSdk {

    public interface InitializeCallback {
        void onInitialized();
    }

    static volatile boolean initialized, autoLogAppEvents, debug;
    static final Set<LoggingBehavior> behaviors = new HashSet<>();

    public static void sdkInitialize(Context context, final InitializeCallback callback) {
        initialized = true;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitialized();
            }
        });
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
        behaviors.add(behavior);
    }
}
