/*
 * Unlike the SDK, a load fails only when the SDK is not initialised or the id is empty, and a show
 * at once reports started, completed and closed.
 */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for MoPub's MoPubRewardedVideos: one video per loaded ad unit, played to the end (started, completed, closed). */
public final class MoPubRewardedVideos {
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener l) {
        listener = l;
    }

    public static void loadRewardedVideo(final String id) {
        final MoPubErrorCode error = MoPubErrorCode.of(id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onRewardedVideoLoadFailure(id, error);
                } else {
                    loaded.add(id);
                    listener.onRewardedVideoLoadSuccess(id);
                }
            }
        });
    }

    public static boolean hasRewardedVideo(String id) {
        return loaded.contains(id);
    }

    /** Does nothing unless a video is loaded for the id. */
    public static void showRewardedVideo(final String id) {
        if (!loaded.remove(id)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoStarted(id);
                listener.onRewardedVideoCompleted(Collections.singleton(id), new MoPubReward());
                listener.onRewardedVideoClosed(id);
            }
        });
    }
}
