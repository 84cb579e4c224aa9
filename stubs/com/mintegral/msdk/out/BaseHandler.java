package com.mintegral.msdk.out;

import android.os.Handler;
import android.os.Looper;

/** Stand-in base of Mintegral's ad handlers: a unit's load and single show, reported (posted) on the main looper. */
public abstract class BaseHandler {
    protected final String unitId;
    protected boolean ready;

    protected BaseHandler(String unitId) {
        this.unitId = unitId;
    }

    /** Any non-empty unit id fills. */
    protected void request() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = unitId != null && !unitId.isEmpty();
                loaded(ready);
            }
        });
    }

    /** Shows the loaded ad once; does nothing when none is loaded. */
    protected void play() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown();
            }
        });
    }

    protected abstract void loaded(boolean ok);

    protected abstract void shown();
}
