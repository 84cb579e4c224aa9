/*
 * One test walks the whole startup order. An interstitial with only a MoPub slot fails while MoPub
 * is not started. initialize then starts analytics, MoPub and Unity. After the looper drains, that
 * same interstitial reports a load without another load call. A MoPub banner then loads, shows and
 * loads again. An analytics event finally reaches the Firebase log.
 */
package com.android.client;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.android.sdk.Recorder;
import com.android.sdk.base.BannerModule;
import com.android.sdk.base.InterstitialModule;
import com.android.sdk.facade.AnalyseFacade;
import com.mopub.common.MoPub;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidSdkTest {

    @Test
    public void initializeStartsAnalyticsMoPubAndUnityAndMoPubSlotsLoadOnceMoPubIsStartedAndABannerLoadsAgain() throws JSONException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SdkEnv needs the activity before initialize, which reads its context and activity from
        // there.
        SdkEnv.setActivity(activity);
        Recorder rec = new Recorder();
        InterstitialModule inter = new InterstitialModule();
        inter.onCreate(activity, "test", new JSONObject("{\"ids\":[{\"platform\":\"mopub\",\"id\":\"m\"}]}"));
        inter.load(rec, false);
        shadowOf(getMainLooper()).idle();
        // MoPub is not started yet, so the only slot fails.
        assertEquals(asList("loadFails"), rec.events);

        AndroidSdk.initialize(new JSONObject("{\"analyse\":[{\"api\":\"firebase\"}],\"mopub\":\"init\",\"unity\":\"game\"}"));
        // Draining the looper runs MoPub's init-finished callback.
        shadowOf(getMainLooper()).idle();
        assertTrue(MoPub.isSdkInitialized());
        assertTrue(UnityAds.isInitialized());
        // The second event comes from the existing interstitial once MoPub has started; load was
        // not called again.
        assertEquals(asList("loadFails", "loaded"), rec.events);

        Recorder bannerRec = new Recorder();
        BannerModule banner = new BannerModule();
        banner.onCreate(activity, "test", new JSONObject("{\"ids\":[{\"platform\":\"mopub\",\"id\":\"b\"}]}"));
        banner.load(bannerRec, false);
        shadowOf(getMainLooper()).idle();
        banner.showBanner(BannerModule.POS_CENTER_TOP);
        // Loading a banner that is on screen reports loaded again without a second show event.
        banner.load(bannerRec, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("loaded", "show", "loaded"), bannerRec.events);

        AnalyseFacade.instance().track("started");
        // The Firebase backend logs each event as "event <name> <params>"; track with no
        // parameters gives "{}".
        assertEquals("event started {}", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }
}
