/*
 * Robolectric tests that give the AnalyseFacade singleton a JSON list of backends through
 * onCreate, then read the Android log, tag by tag, to see which backend received which call. Each
 * test idles the main looper after onCreate because backend set-up and the deferred-link callback
 * are posted there. Backend keys come from the "key" field of each entry.
 */
package com.android.sdk.facade;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.android.sdk.a.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyseFacadeTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkEnv.setActivity(activity);
    }

    @After
    public void tearDown() {
        // The deferred link is a JVM-wide system property read by
        // AppLinkData.fetchDeferredAppLinkData, so it is cleared here to keep it from reaching
        // later tests.
        System.clearProperty("facebook.deferred_app_link");
    }

    /**
     * Keeps only the message text of each ShadowLog entry with this tag, in logging order, so a
     * whole list can be compared at once.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void everyCallReachesEachBackend() throws JSONException {
        // Google and Facebook get keys; Firebase gets none yet still receives every event below.
        AnalyseFacade.instance().onCreate(activity, new JSONArray(
                "[{\"api\":\"google\",\"key\":\"UA-1\"},{\"api\":\"firebase\"},{\"api\":\"facebook\",\"key\":\"fb\"}]"));
        shadowOf(getMainLooper()).idle();

        AnalyseFacade.instance().track("level", "stage", "2", 5);
        AnalyseFacade.instance().trackPayment("sku", 1.5f, "USD");
        AnalyseFacade.instance().trackPaymentBeforePaid("sku", true, 1.5f, "USD");
        // Only the plain track call shows up in the Google and Facebook logs; both payment calls
        // appear only in the Firebase log.
        assertEquals(asList("[UA-1] hit {type=event, category=level, action=stage, label=2, value=5}"), logs("GoogleAnalytics"));
        assertEquals(asList("[fb] event level {stage=2}"), logs("AppEventsLogger"));
        // The 5 given to track is dropped for Firebase and Facebook, which keep only stage=2,
        // while Google keeps value=5; parameter keys appear in alphabetical order.
        assertEquals(asList("event level {stage=2}",
                "event ecommerce_purchase {currency=USD, item_id=sku, price=1.5}",
                "event begin_checkout {currency=USD, item_id=sku, price=1.5, valid=true}"), logs("FirebaseAnalytics"));
    }

    @Test
    public void aBackendWithoutKeySendsNothing() throws JSONException {
        // Neither backend has a key, and the assertions expect no log line from either, even after
        // a track call and an onResume.
        AnalyseFacade.instance().onCreate(activity, new JSONArray("[{\"api\":\"google\"},{\"api\":\"facebook\"}]"));
        shadowOf(getMainLooper()).idle();
        AnalyseFacade.instance().track("level");
        AnalyseFacade.instance().onResume(activity);
        assertEquals(asList(), logs("GoogleAnalytics"));
        assertEquals(asList(), logs("AppEventsLogger"));
    }

    @Test
    public void facebookDeferredLinkIsStoredAsReferrerAndTracked() throws JSONException {
        // The link has two query parameters, but the assertions expect only "b=2" to be stored as
        // the referrer.
        System.setProperty("facebook.deferred_app_link", "myapp://open?x=1&b=2");
        AnalyseFacade.instance().onCreate(activity, new JSONArray("[{\"api\":\"firebase\"},{\"api\":\"facebook\",\"key\":\"fb\"}]"));
        shadowOf(getMainLooper()).idle();

        AnalyseFacade.instance().onResume(activity);
        // A second idle runs what onResume posted before the stored referrer and the
        // install_referrer event are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("b=2", Properties.prop().getFacebookInstallReferrer());
        assertEquals(asList("event install_referrer {referrer=b=2}"), logs("FirebaseAnalytics"));
    }
}
