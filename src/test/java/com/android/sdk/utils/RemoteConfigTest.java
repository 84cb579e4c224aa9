/*
 * Tests RemoteConfig together with AnalyseFacade by reading Firebase event lines in ShadowLog.
 * Each test sets RemoteConfig's private checkTime to zero by reflection so a new fetch window
 * starts, calls onCreate with defaults, then advances the main looper six seconds so both the
 * fetch and the update scheduled 5 s later run. The count of Firebase lines then shows whether a
 * fetch happened and whether a fetched "config" set the analytics backends up again.
 */
package com.android.sdk.utils;

import android.app.Activity;

import com.android.common.SdkEnv;
import com.android.sdk.a.Properties;
import com.android.sdk.facade.AnalyseFacade;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Before
    public void setUp() {
        SdkEnv.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static void analyseWith(String backends) throws JSONException {
        AnalyseFacade.instance().onCreate(SdkEnv.context(), new JSONArray(backends));
    }

    /**
     * The trailing space in the prefix stops "probe" from also counting a longer event name such
     * as "probeX".
     */
    private static int firebaseEvents(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.startsWith("event " + event + " ")) count++;
        }
        return count;
    }

    /**
     * Starts RemoteConfig in a new 06:00 window (the window follows the wall clock, so the test moves
     * it back) and lets the fetch and the update 5 s after it run.
     */
    private static void fetchInNewWindow(JSONObject defaults) throws Exception {
        Field checkTime = RemoteConfig.class.getDeclaredField("checkTime");
        checkTime.setAccessible(true);
        checkTime.setLong(RemoteConfig.instance(), 0);
        RemoteConfig.instance().onCreate(defaults);
        // Six seconds covers the immediate fetch and the update due 5 s after it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /**
     * True when a fetch of this "config" value re-initialised the SDK: the config names a firebase
     * backend that the SDK had not before.
     */
    private static boolean reinitialises(String config) throws Exception {
        // Starting with no backends means a probe event reaches Firebase only if the fetched
        // config installed one.
        analyseWith("[]");
        fetchInNewWindow(new JSONObject().put("config", config));
        // Counting before and after keeps the check relative, since ShadowLog keeps the lines of
        // earlier calls within the same test.
        int before = firebaseEvents("probe");
        AnalyseFacade.instance().track("probe");
        return firebaseEvents("probe") > before;
    }

    @Test
    public void onlyAConfigWithANewerVersionReinitialisesTheSdk() throws Exception {
        String analyse = ",\"analyse\":[{\"api\":\"firebase\"}]}";
        // Order matters because each call compares with the version the previous one stored: 2 is
        // newer and is saved, a repeated 2, a lower 1 and unparsable text change nothing, and 3
        // sets the SDK up again.
        assertTrue(reinitialises("{\"ver\":2" + analyse));
        assertEquals(2, Properties.prop().getConfigVersion());
        assertFalse(reinitialises("{\"ver\":2" + analyse));
        assertFalse(reinitialises("{\"ver\":1" + analyse));
        assertFalse(reinitialises("not json"));
        assertTrue(reinitialises("{\"ver\":3" + analyse));
    }

    @Test
    public void defaultsAnswerTheGettersAndAWindowFetchesOnce() throws Exception {
        analyseWith("[{\"api\":\"firebase\"}]");
        // Firebase is set up first so the single fetch writes a remoteconfigFetch event.
        fetchInNewWindow(new JSONObject("{\"n\":42,\"on\":true,\"rate\":0.5,\"name\":\"x\"}"));
        assertEquals(42, RemoteConfig.instance().getInt("n"));
        assertTrue(RemoteConfig.instance().getBoolean("on"));
        assertEquals(0.5, RemoteConfig.instance().getDouble("rate"), 0);
        assertEquals("x", RemoteConfig.instance().getString("name"));
        assertEquals(1, firebaseEvents("remoteconfigFetch"));

        // A second check in the same window fetches nothing, so the count stays at one.
        RemoteConfig.instance().checkAndFetch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, firebaseEvents("remoteconfigFetch"));
    }
}
