/*
 * Reports events and screen views to Google Analytics through one Tracker built from the
 * configured key. It also chains a crash reporter into the process-wide uncaught-exception
 * handler. With no key, no tracker is created and every track and onResume call returns early.
 * Generic track calls become event hits with only the non-empty fields set. Resuming an Activity
 * sets its class name as the screen name and sends a screen-view hit.
 */
package com.android.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.sdk.base.BaseAnalyse;
import com.google.android.gms.analytics.ExceptionParser;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

public class googleAnalyse extends BaseAnalyse {

    /**
     * Null until onCreate runs with a non-null key.
     */
    private Tracker tracker;

    @Override
    public void onCreate(Context context, String platform, JSONObject conf) {
        super.onCreate(context, platform, conf);

        if (key == null) return;

        // The current default handler is read before it is replaced at the end of this method, so
        // the reporter can pass each crash on to it after reporting. Each further onCreate call
        // wraps the existing handler in one more reporter.
        tracker = GoogleAnalytics.getInstance(context).newTracker(key);
        // Disable uncaught exception reporting.
        tracker.enableExceptionReporting(false);

        // Enable automatic activity tracking.
        tracker.enableAutoActivityTracking(true);

        // Create an ExceptionReporter and use your custom ExceptionParser instead of the default StandardExceptionParser
        ExceptionReporter exceptionReporter = new ExceptionReporter(
                tracker,                                        // Currently used Tracker.
                Thread.getDefaultUncaughtExceptionHandler(),    // Current default uncaught exception handler.
                context);                                        // Context used to get package and version information.

        // Describe crashes with the thread name and the full stack trace.
        exceptionReporter.setExceptionParser(new ExceptionParser() {
            @Override
            public String getDescription(String threadName, Throwable throwable) {
                // For example, a crash on the main thread is described as "Thread: main\nstack: "
                // followed by the full printed trace.
                return "Thread: " + threadName + "\nstack: " + Log.getStackTraceString(throwable);
            }
        });
        // Set the ExceptionReporter as the default exception handler.
        Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
    }

    @Override
    public void track(String category) {
        super.track(category);
        if (tracker == null) {
            return;
        }
        try {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            // Only the category is set; action, label and value stay empty for this overload.
            eventBuilder.setCategory(category);
            tracker.send(eventBuilder.build());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void track(String category, String action, String label, long value) {
        super.track(category, action, label, value);

        if (tracker == null) {
            return;
        }
        try {
            // Build and send an Event.
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.setCategory(category);
            // Empty strings are treated like null, and the value is sent only when positive, so
            // ("menu", "", "x", 0) sends category "menu" with label "x" only.
            if (action != null && action.length() > 0) eventBuilder.setAction(action);
            if (label != null && label.length() > 0) eventBuilder.setLabel(label);
            if (value > 0) eventBuilder.setValue(value);
            tracker.send(eventBuilder.build());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);

        if (context instanceof Activity) {
            if (tracker == null) {
                return;
            }
            try {
                HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
                // The screen name stays set on the tracker, so later hits also carry this
                // Activity's name until the next resume changes it.
                tracker.setScreenName(context.getClass().getCanonicalName());
                tracker.send(screenViewBuilder.build());
            } catch (Throwable tr) {
                tr.printStackTrace();
            }

        }
    }
}
