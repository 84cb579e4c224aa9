package com.google.android.gms.analytics;

/** Stand-in for Google Analytics' ExceptionParser: turns a crash into the exception hit's description. */
public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
