/*
 * Test listener that records each callback as a short word in events, so a test can compare the
 * whole ordered sequence with asList.
 */
package com.android.sdk;

import com.android.client.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's listener that writes down each callback it gets, in order.
 */
public class Recorder extends AdListener {

    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoadSuccess() {
        events.add("loaded");
    }

    @Override
    public void onAdLoadFails() {
        events.add("loadFails");
    }

    @Override
    public void onAdShow() {
        events.add("show");
    }

    @Override
    public void onAdShowFails() {
        events.add("showFails");
    }

    @Override
    public void onAdClicked() {
        events.add("clicked");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }

    @Override
    public void onAdReward(boolean success) {
        // The success flag is not recorded; either value adds "reward".
        events.add("reward");
    }
}
