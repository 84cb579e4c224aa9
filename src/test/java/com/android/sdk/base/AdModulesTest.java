/*
 * Drives the ad modules as an app would and checks the exact order of callbacks. create wraps slot
 * strings into a module's "ids" config, and the test then calls load and show. idle or idleFor
 * drains the main looper so posted callbacks run before the Recorder's list is compared. setUp
 * sets SdkEnv's activity and a Firebase analytics backend before each test. That backend lets
 * tracked search its log for SDK events. Tests that need Unity start it through
 * AndroidSdk.initialize.
 */
package com.android.sdk.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.client.AndroidSdk;
import com.android.common.SdkEnv;
import com.android.sdk.Recorder;
import com.android.sdk.ads.unityListener;
import com.android.sdk.facade.AnalyseFacade;
import com.android.sdk.interfaces.IAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.unity3d.ads.UnityAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad modules as an app drives them. MoPub is never started in this class (surefire gives each
 * class its own JVM), so a mopub slot fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class AdModulesTest {

    private Activity activity;
    /**
     * JUnit builds a new instance per test method, so each test starts with an empty Recorder.
     */
    private final Recorder rec = new Recorder();

    @Before
    public void setUp() throws JSONException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkEnv.setActivity(activity);
        // With the Firebase backend, tracked events show up under the FirebaseAnalytics log tag
        // that tracked reads.
        AnalyseFacade.instance().onCreate(activity, new JSONArray("[{\"api\":\"firebase\"}]"));
    }

    private static void idle() {
        // Runs only the tasks that are due now; delayed tasks such as timeouts need idleFor.
        shadowOf(getMainLooper()).idle();
    }

    private static String slot(String platform, String id, int priority) {
        // Every slot gets count 2, e.g. slot("dfp", "banner", 2) gives
        // {"platform":"dfp","id":"banner","priority":2,"count":2}.
        return "{\"platform\":\"" + platform + "\",\"id\":\"" + id + "\",\"priority\":" + priority + ",\"count\":2}";
    }

    private <T extends BaseAdModule> T create(T module, String options, String... slots) throws JSONException {
        // A non-empty options string must end with a comma, e.g. "\"cache\":true," gives
        // {"cache":true,"ids":[...]}.
        module.onCreate(activity, "test", new JSONObject("{" + options + "\"ids\":[" + String.join(",", slots) + "]}"));
        return module;
    }

    private static boolean tracked(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The trailing space keeps a name from matching a longer event name that starts with
            // it.
            if (item.msg.startsWith("event " + event + " ")) return true;
        }
        return false;
    }

    @Test
    public void bannerIsShownOverTheActivityAtItsPositionThenClosed() throws JSONException {
        // The admob slot has an empty id and fails, so the dfp slot fills; that is why the shown
        // view is a PublisherAdView.
        BannerModule banner = create(new BannerModule(), "", slot("admob", "", 1), slot("dfp", "banner", 2));
        banner.load(rec, false);
        idle();
        View view = banner.showBanner(BannerModule.POS_CENTER_BOTTOM);
        idle();

        assertTrue(view instanceof PublisherAdView);
        // The banner sits in a holder tagged "banner", which is attached to the decor view with
        // the gravity of the position constant.
        ViewGroup holder = (ViewGroup) view.getParent();
        assertEquals("banner", holder.getTag());
        assertSame(activity.getWindow().getDecorView(), holder.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) holder.getLayoutParams()).gravity);
        assertEquals(asList("loaded", "show"), rec.events);

        // A unity banner that loaded stays loaded past its 10 s timeout; showing it takes the first off.
        AndroidSdk.initialize(new JSONObject("{\"unity\":\"game\"}"));
        Recorder unityRec = new Recorder();
        BannerModule unity = create(new BannerModule(), "", slot("unity", "banner", 1));
        unity.load(unityRec, false);
        // Eleven seconds pass the unity banner's ten-second timeout, yet only one loaded event is
        // recorded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(asList("loaded"), unityRec.events);
        View next = unity.showBanner(BannerModule.POS_LEFT_TOP);
        idle();
        // Showing the second banner detaches the first, so one banner at most is on screen.
        assertNull(view.getParent());
        assertSame(activity.getWindow().getDecorView(), next.getParent().getParent());

        // closeBanner is static, so it removes whichever banner is shown without naming a module.
        BannerModule.closeBanner();
        idle();
        assertNull(next.getParent());
    }

    @Test
    public void interstitialFallsBackToTheNextSlotShowsAndReloadsAfterClose() throws JSONException {
        // MoPub is never started in this class, so the mopub slot fails and the admob slot loads.
        InterstitialModule inter = create(new InterstitialModule(), "", slot("mopub", "m", 1), slot("admob", "inter", 2));
        inter.load(rec, false);
        idle();
        assertEquals(asList("loaded"), rec.events);

        inter.show(rec);
        idle();
        // Closing triggers a reload, which reports loaded again in the same drain.
        assertEquals(asList("loaded", "show", "closed", "loaded"), rec.events);
        assertTrue(tracked("sdk_inter_show"));
    }

    @Test
    public void videoRewardReachesTheCallerFromUnityStartedFirstAndAMintegralSlotLoadsAgainAfterClose() throws JSONException {
        AndroidSdk.initialize(new JSONObject("{\"unity\":\"game\"}"));
        // The mintegral slot has an empty id and fails, so Unity, started above, fills the video.
        VideoModule video = create(new VideoModule(), "", slot("mintegral", "", 1), slot("unity", "rewardedVideo", 2));
        video.load(rec, false);
        idle();
        video.show(rec);
        idle();
        assertEquals(asList("loaded", "show", "reward", "closed", "loaded"), rec.events);
        assertTrue(tracked("sdk_video_show"));

        Recorder again = new Recorder();
        VideoModule mintegral = create(new VideoModule(), "", slot("mintegral", "mintegral-rv", 1));
        mintegral.load(again, false);
        idle();
        mintegral.show(again);
        idle();
        mintegral.show(again);
        idle();
        // The second show plays the ad reloaded after the first close, so the five-event cycle
        // repeats.
        assertEquals(asList("loaded", "show", "reward", "closed", "loaded", "show", "reward", "closed", "loaded"), again.events);
    }

    @Test
    public void unityFinishErrorIsAShowFailureOtherStatesRewardVideosAndCloseAlwaysFollows() throws JSONException {
        Recorder interRec = new Recorder();
        // Slots are registered with unityListener by placement id so that finish states can be fed
        // in directly, without a real Unity show.
        unityListener.listener().setAd("v", BaseObjFactory.getInstance().createAd("Video", activity, "unity", "t",
                new JSONObject(slot("unity", "v", 1)), rec));
        unityListener.listener().setAd("i", BaseObjFactory.getInstance().createAd("Interstitial", activity, "unity", "t",
                new JSONObject(slot("unity", "i", 1)), interRec));

        unityListener.listener().onUnityAdsFinish("v", UnityAds.FinishState.ERROR);
        unityListener.listener().onUnityAdsFinish("v", UnityAds.FinishState.SKIPPED);
        unityListener.listener().onUnityAdsFinish("i", UnityAds.FinishState.COMPLETED);
        // For the video, ERROR gives showFails then closed, and SKIPPED still gives reward then
        // closed. For the interstitial, COMPLETED gives only closed.
        assertEquals(asList("showFails", "closed", "reward", "closed"), rec.events);
        assertEquals(asList("closed"), interRec.events);
    }

    @Test
    public void nativeViewsComeFromAQueueThatRefillsToCount() throws JSONException {
        NativeAdModule nativeAd = create(new NativeAdModule(), "", slot("dfp", "native", 1));
        nativeAd.load(rec, false);
        idle();
        // Fetching a view takes one ad off the queue; after idle the queue is back at its count of
        // 2.
        assertNotNull(nativeAd.fetchNativeView());
        idle();

        BaseNativeAd ad = (BaseNativeAd) nativeAd.getAvailableAd();
        assertEquals(2, ad.adDataQueue.size());
        JSONObject data = ad.fetchAdData();
        // The loaded ad's headline equals the unit id here, which shows which slot filled.
        assertEquals("native", data.getString("headline"));
        assertFalse(data.getString("body").isEmpty());
        assertFalse(data.getString("callToAction").isEmpty());
    }

    @Test
    public void slotsGoByPriorityUnknownPlatformsAreDroppedCacheLoadsAfterTwoSecondsAndLifecycleReachesEachSlot() throws JSONException {
        NativeAdModule nativeAd = create(new NativeAdModule(), "\"cache\":true,",
                slot("admob", "second", 2), slot("nowhere", "x", 0), slot("dfp", "first", 1));
        // The slot on the unknown platform "nowhere" is dropped, so three slots become two.
        assertEquals(2, nativeAd.adArr.size());

        // With "cache" true, loading starts after two seconds: nothing is available at 1.9 s, and
        // the priority-1 "first" slot fills by 2.1 s even though it came last in the array.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(nativeAd.adArr.get(0).isAvailable());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("first", ((BaseNativeAd) nativeAd.getAvailableAd()).fetchAdData().getString("headline"));

        // A module whose only slot is on an unknown platform keeps no slots, so enable() is false.
        assertFalse(create(new InterstitialModule(), "", slot("nowhere", "x", 1)).enable());

        Activity resumed = Robolectric.buildActivity(Activity.class).setup().get();
        // onResume hands the new activity to every slot, and each slot then uses it as its
        // context.
        nativeAd.onResume(resumed);
        for (IAd ad : nativeAd.adArr) {
            assertSame(resumed, ((BaseAd) ad).context);
        }
    }

    @Test
    public void loopModeLoadsTheNextSlotEachTime() throws JSONException {
        InterstitialModule inter = create(new InterstitialModule(), "\"loop\":true,", slot("admob", "a", 1), slot("dfp", "b", 2));
        inter.load(rec, false);
        idle();
        inter.show(rec);
        idle();
        // In loop mode the reload after show goes to the next slot, dfp, instead of starting again
        // at admob.
        assertTrue(inter.adArr.get(1).isAvailable());
        assertFalse(inter.adArr.get(0).isAvailable());
    }

    @Test
    public void everySlotFailingIsReportedOnceAndShowWithNothingLoadedShowsNothing() throws JSONException {
        // Both ids are empty, so each slot fails in turn.
        InterstitialModule inter = create(new InterstitialModule(), "", slot("admob", "", 1), slot("dfp", "", 2));
        inter.load(rec, false);
        // Runs just the first pending task, so the second slot is still loading when isAvailable
        // is polled.
        shadowOf(getMainLooper()).runOneTask();
        assertFalse(inter.isAvailable()); // polled while the second slot loads: starts no other load
        idle();
        // Two failing slots still give a single loadFails.
        assertEquals(asList("loadFails"), rec.events);

        inter.show(rec);
        idle();
        // Show with nothing loaded adds one more loadFails and no show or showFails event.
        assertEquals(asList("loadFails", "loadFails"), rec.events);
    }
}
