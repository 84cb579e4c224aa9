/*
 * Holds integer event codes; only MOPUB_INIT_FINISH, valued 0, is defined.
 */
package com.android.sdk.utils;

public final class EventList {


    public static final int MOPUB_INIT_FINISH = 0;

    public EventList() {
    }


}
