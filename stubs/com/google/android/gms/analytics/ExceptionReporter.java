/*
 * The context argument is ignored, and with no parser set the description is just
 * String.valueOf(throwable).
 */
package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics' ExceptionReporter: sends a fatal exception hit, then calls the previous handler. */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler previous;
    private ExceptionParser parser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    public void setExceptionParser(ExceptionParser parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String description = parser != null
                ? parser.getDescription(thread.getName(), throwable) : String.valueOf(throwable);
        tracker.send(new HitBuilders.HitBuilder("exception")
                .set("description", description).set("fatal", "1").build());
        if (previous != null) previous.uncaughtException(thread, throwable);
    }
}
