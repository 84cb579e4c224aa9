package com.android.client;

import android.app.Activity;

import com.android.common.EventBus;
import com.android.common.SdkEnv;
import com.android.common.SdkLog;
import com.android.sdk.facade.AnalyseFacade;
import com.android.sdk.utils.EventList;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

/**
 * The SDK's start. The host app calls initialize after SdkEnv.setActivity; a newer remote "config"
 * calls it again.
 */
public final class AndroidSdk {

    /**
     * Builds the analytics backends from "analyse", and starts MoPub for a "mopub" ad unit id and
     * Unity Ads for a "unity" game id when they are not started yet.
     */
    public static void initialize(JSONObject config) {
        AnalyseFacade.instance().onCreate(SdkEnv.context(), config.optJSONArray("analyse"));

        Activity activity = SdkEnv.getActivity();
        String mopubId = config.optString("mopub");
        if (mopubId.length() > 0 && !MoPub.isSdkInitialized()) {
            MoPub.initializeSdk(activity, new SdkConfiguration.Builder(mopubId).build(),
                    new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                            SdkLog.log("mopub initialized");
                            EventBus.bus().post(EventList.MOPUB_INIT_FINISH);
                        }
                    });
        }

        String unityId = config.optString("unity");
        if (unityId.length() > 0 && !UnityAds.isInitialized()) {
            UnityAds.initialize(activity, unityId);
        }
    }

    private AndroidSdk() {
    }
}
