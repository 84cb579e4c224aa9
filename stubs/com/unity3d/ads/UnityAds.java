package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Unity Ads' UnityAds: a placement is not ready when first asked about; once initialised
 * with a game id, it becomes ready on a later turn of the main looper and the listener hears READY,
 * and so again after each show.
 */
public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, WAITING, NO_FILL, DISABLED, NOT_AVAILABLE }

    public enum UnityAdsError { SHOW_ERROR }

    private static boolean initialized;
    private static IUnityAdsListener listener;
    private static final Set<String> placements = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId) {
        if (initialized || gameId == null || gameId.isEmpty()) {
            return;
        }
        initialized = true;
        for (String placement : placements) {
            prepare(placement);
        }
    }

    /** Makes the placement ready on a later turn of the main looper and tells the listener. */
    private static void prepare(final String placement) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready.add(placement);
                if (listener instanceof IUnityAdsExtendedListener) {
                    ((IUnityAdsExtendedListener) listener).onUnityAdsPlacementStateChanged(placement,
                            PlacementState.NOT_AVAILABLE, PlacementState.READY);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placement) {
        if (placement == null || placement.isEmpty()) {
            return false;
        }
        if (placements.add(placement) && initialized) {
            prepare(placement);
        }
        return ready.contains(placement);
    }

    public static void setListener(IUnityAdsListener l) {
        listener = l;
    }

    /**
     * Plays to the end; a placement that is not ready finishes with ERROR. With no listener yet, nobody hears it.
     * A shown ad is used up: its placement is ready again, with READY, on a later turn after the finish.
     */
    public static void show(Activity activity, final String placement) {
        final boolean shown = isReady(placement) && ready.remove(placement);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (shown) {
                        listener.onUnityAdsStart(placement);
                    }
                    listener.onUnityAdsFinish(placement, shown ? FinishState.COMPLETED : FinishState.ERROR);
                }
                if (shown) {
                    prepare(placement);
                }
            }
        });
    }
}
