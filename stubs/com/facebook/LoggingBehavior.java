package com.facebook;

/** Stand-in for Facebook core's LoggingBehavior: the kinds of SDK logging. */
public enum LoggingBehavior {
    APP_EVENTS
}
