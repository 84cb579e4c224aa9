/*
 * Manages a priority-ordered list of ad slots of one ad type for a single placement. onCreate
 * builds the list from a JSON config through BaseObjFactory and passes this module as each slot's
 * listener. Load requests run as a waterfall: a slot is loaded on the UI thread, and a failure
 * moves on to the next slot. The caller's AdListener hears of the failure only after the last slot
 * fails. Showing picks the first available slot, and each ad callback that arrives here updates
 * isLoading and isShowing before being forwarded to the stored adListener.
 */
package com.android.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.client.AdListener;
import com.android.common.EventBus;
import com.android.common.SdkEnv;
import com.android.sdk.interfaces.IAd;
import com.android.sdk.utils.EventList;
import com.android.sdk.utils.TimeOut;
import com.mopub.common.MoPub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseAdModule extends AdListener {
    protected String tag;
    protected boolean loop;
    protected String adSize;
    /**
     * Slots in ascending priority order; stays null when the config has no ids, and the public
     * methods treat null or empty as having no ads.
     */
    protected ArrayList<IAd> adArr;
    /**
     * The caller's listener that callbacks are forwarded to; show always replaces it, while load
     * replaces it only when given a non-null one.
     */
    protected AdListener adListener;

    /**
     * True while a load chain runs; load ignores new requests until a success, the final failure,
     * a close or a show failure clears it.
     */
    protected boolean isLoading;
    protected boolean isShowing;

    /**
     * Index of the slot most recently passed to _load; it starts at -1 so the first _loadNext
     * lands on 0.
     */
    private int _curLoadIdx = -1;

    public void onCreate(Context context, String tag, JSONObject paramJson) {
        this.tag      = tag;
        this.loop     = paramJson.optBoolean("loop", false);
        this.adSize   = paramJson.optString("size");

        // A live, non-finishing activity is used instead of the passed context to create the ads.
        Activity activity = SdkEnv.getActivity();
        if(activity != null && !activity.isFinishing()) {
            context = activity;
        }

        JSONArray ids = paramJson.optJSONArray("ids");
        if(ids != null && ids.length() > 0) {
            ArrayList<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < ids.length(); i++) {
                list.add(ids.optJSONObject(i));
            }

            // Sorts ascending, so a lower priority value is tried first; entries without a
            // priority count as 0.
            Collections.sort(list, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject lhs, JSONObject rhs) {
                    int delta = lhs.optInt("priority") - rhs.optInt("priority");
                    if(delta == 0) return 0;
                    return delta > 0 ? 1 : -1;
                }
            });

            if(list.size() > 0) {
                adArr = new ArrayList<>();
                for (JSONObject param : list) {
                    try {
                        String pt = param.optString("platform");
                        // MoPub is not initialised yet, so this registers a one-time listener for
                        // MOPUB_INIT_FINISH. It triggers a single load and then removes itself.
                        if(pt.equals(BaseObjFactory.PT_MOPUB) && !MoPub.isSdkInitialized()) {
                            EventBus.bus().register(new EventBus.EventListener() {
                                @Override
                                public void onReceiveEvent(int type, Object... args) {
                                    BaseAdModule.this.load(null, false);
                                    EventBus.bus().unregister(this);
                                }
                            }, EventList.MOPUB_INIT_FINISH);
                        }
                        // Unknown platforms yield null and are skipped, and an exception drops
                        // only that one entry.
                        IAd ad = BaseObjFactory.getInstance().createAd(getAdType(), context, pt, tag, param, this);
                        if (ad != null) {
                            adArr.add(ad);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // With cache enabled, a first load starts 2000 ms after creation, before any listener has
        // been given.
        if(paramJson.optBoolean("cache", false)) {
            createTimeout(2000, new TimeOut.TimeOutListener() {
                @Override
                public void onTimeOut(TimeOut to) {
                    BaseAdModule.this.load(null, false);
                }
            });
        }
    }

    protected TimeOut createTimeout(int delay, TimeOut.TimeOutListener listener) {
        TimeOut to = new TimeOut();
        to.start(delay, listener);

        return to;
    }

    /**
     * Non-loop mode restarts the waterfall at slot 0; loop mode continues from the slot after the
     * last one loaded.
     */
    public void load(AdListener listener, final boolean force) {
        if(adArr == null) return;
        if(isLoading) return;
        if(adArr.size() < 1) return;

        isLoading = true;

        if(listener != null) {
            adListener = listener;
        }

        if(loop) {
            _loadNext(force);
        } else {
            _load(0, force);
        }
    }

    protected void _load(final int idx, final boolean force) {
        if(adArr == null) return;
        if(adArr.size() < 1) return;

        _curLoadIdx = idx;
        // The slot is fetched and loaded on the UI thread, and a slot that already holds an ad is
        // left alone unless forced.
        post(new Runnable() {
            @Override
            public void run() {
                IAd ad = adArr.get(idx);
                if(force || !ad.isAvailable())
                    ad.load();
            }
        });
    }

    protected void _loadNext(final boolean force) {
        _curLoadIdx ++;
        // Out-of-range values wrap to 0: with three slots, 2 becomes 3 and then 0, and the initial
        // -1 becomes 0.
        _curLoadIdx = (_curLoadIdx >= 0 && _curLoadIdx < adArr.size()) ? _curLoadIdx : 0;

        _load(_curLoadIdx, force);
    }

    /**
     * Returns the first slot that holds an ad, or starts a load with the stored listener and
     * returns null when none is ready.
     */
    public IAd getAvailableAd() {
        if(adArr == null) return null;

        int size = adArr.size();
        if(size > 0) {
            if(loop) {
                // start from the last loaded slot and wrap around once
                int tmpIdx = (_curLoadIdx >= 0 && _curLoadIdx < size) ? _curLoadIdx : 0;
                // With three slots and _curLoadIdx 2, the slots are checked in the order 2, 0, 1.
                for(int ind = 0; ind < size; ++ind) {
                    IAd ad = adArr.get(tmpIdx);
                    if(ad.isAvailable()) {
                        return ad;
                    }

                    tmpIdx = (tmpIdx + 1 >= size) ? 0 : tmpIdx + 1;
                }
            } else {
                for(int ind = 0; ind < size; ++ind) {
                    IAd ad = adArr.get(ind);
                    if(ad.isAvailable()) {
                        return ad;
                    }
                }
            }
        }

        load(adListener, false);
        return null;
    }

    /**
     * The listener is stored before the lookup, so a load started by an empty lookup reports to
     * it; a throwable during show is reported as a show failure.
     */
    public void show(AdListener listener) {
        this.adListener = listener;

        final IAd ad = getAvailableAd();
        if(ad != null){
            post(new Runnable() {
                @Override
                public void run() {
                    try{
                        ad.show();
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                        onAdShowFails();
                    }
                }
            });
        }
    }

    public boolean enable() {
        return adArr != null && adArr.size() > 0;
    }

    /**
     * Returns true when any slot holds an ad; otherwise it starts a load with the current listener
     * and returns false.
     */
    public boolean isAvailable() {
        if(adArr == null) return false;

        if(adArr.size() > 0) {
            for (IAd ad : adArr) {
                if (ad.isAvailable()) {
                    return true;
                }
            }
        }

        load(null, false);
        return false;
    }

    /**
     * Lifecycle calls are passed to every slot in list order.
     */
    public void onStart() {
        if(adArr != null && adArr.size() > 0) {
            for (IAd ad : adArr) {
                ad.onStart();
            }
        }
    }

    public void onStop() {
        if(adArr != null && adArr.size() > 0) {
            for (IAd ad : adArr) {
                ad.onStop();
            }
        }
    }

    public void onPause() {
        if(adArr != null && adArr.size() > 0) {
            for (IAd ad : adArr) {
                ad.onPause();
            }
        }
    }

    public void onResume(Activity activity) {
        if(adArr != null && adArr.size() > 0) {
            for (IAd ad : adArr) {
                ad.onResume(activity);
            }
        }
    }

    public void onDestroy() {
        if(adArr != null && adArr.size() > 0) {
            for (IAd ad : adArr) {
                ad.onDestroy();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(adArr != null && adArr.size() > 0) {
            for (IAd ad : adArr) {
                ad.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // A click clears isShowing, which lets InterstitialModule accept its next show.
        isShowing = false;

        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        // A close ends both states and at once starts a reload for the next show, using the same
        // listener.
        isShowing = false;
        isLoading = false;

        if (adListener != null) {
            adListener.onAdClosed();
        }

        load(adListener, false);
    }

    @Override
    public void onAdLoadFails() {
        if(adArr == null) return;

        // Waterfall step: with three slots, a failure at 0 tries 1, then 2, and only a failure at
        // 2 is reported.
        if(_curLoadIdx < adArr.size() - 1) {
            _loadNext(false);
        } else {
            isLoading = false;
            if (adListener != null) {
                adListener.onAdLoadFails();
            }
        }
    }

    @Override
    public void onAdLoadSuccess() {
        isLoading = false;

        if (adListener != null) {
            adListener.onAdLoadSuccess();
        }
    }

    @Override
    public void onAdReward(boolean success) {
        if(adListener != null) {
            adListener.onAdReward(success);
        }
    }

    @Override
    public void onAdShow() {
        isShowing = true;
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    @Override
    public void onAdShowFails() {
        if (adListener != null) {
            adListener.onAdShowFails();
        }

        // After forwarding, the loading guard is cleared and the next slot in order is loaded.
        isLoading = false;
        _loadNext(false);
    }

    /**
     * Runs the task on the current activity's UI thread when there is one, and otherwise hands it
     * to SdkEnv.post.
     */
    static void post(Runnable run) {
        Activity activity = SdkEnv.getActivity();
        if(activity != null) {
            activity.runOnUiThread(run);
        } else {
            SdkEnv.post(run);
        }
    }

    /**
     * The base type matches no factory registry, so a module that does not override this creates
     * no slots.
     */
    protected String getAdType() {
        return "";
    }
}
