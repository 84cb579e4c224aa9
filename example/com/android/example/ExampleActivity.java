/*
 * Demo host activity that starts the SDK in the order it needs and then exercises one module of
 * each kind. onCreate stores the activity in SdkEnv first, because AndroidSdk.initialize takes
 * both its context and its activity from there. It then applies consent and a remote config, and
 * hands four modules to start. start gives each module a config of prioritized slots and a
 * listener that prints every callback. On the first load success only, that listener shows the ad
 * or fetches its view. onResume forwards the resume to the analytics backends.
 */
package com.android.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.client.AdListener;
import com.android.client.AndroidSdk;
import com.android.common.SdkEnv;
import com.android.sdk.base.BannerModule;
import com.android.sdk.base.BaseAdModule;
import com.android.sdk.base.InterstitialModule;
import com.android.sdk.base.NativeAdModule;
import com.android.sdk.base.VideoModule;
import com.android.sdk.facade.AnalyseFacade;
import com.android.sdk.utils.Gdpr;
import com.android.sdk.utils.RemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host app's part: hands the SDK its activity and config, then loads and shows one module of
 * each kind, printing every listener callback.
 */
public class ExampleActivity extends Activity {

    /**
     * One field per module, so the listener built in start can tell by identity which module
     * loaded and pick the matching show call.
     */
    private final BannerModule banner = new BannerModule();
    private final InterstitialModule interstitial = new InterstitialModule();
    private final VideoModule video = new VideoModule();
    private final NativeAdModule nativeAd = new NativeAdModule();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialize: SdkEnv.context() returns null until the activity is set, and
        // initialize reads it for analytics and reads the activity for MoPub and Unity.
        SdkEnv.setActivity(this);
        try {
            // Three analytics backends come from "analyse". "mopub" and "unity" start those
            // networks only when they are not started yet; MoPub finishes starting later, in its
            // listener, which posts MOPUB_INIT_FINISH on the event bus.
            AndroidSdk.initialize(new JSONObject("{\"analyse\":[{\"api\":\"google\",\"key\":\"UA-1-1\"},"
                    + "{\"api\":\"firebase\"},{\"api\":\"facebook\",\"key\":\"fb-app\"}],"
                    + "\"mopub\":\"mopub-init-unit\",\"unity\":\"unity-game\"}"));
            // The consent config says GDPR applies and the user has not agreed to personalized
            // ads.
            Gdpr.onCreate(this, new JSONObject("{\"gdpr\":true,\"personalized\":false}"));
            RemoteConfig.instance().onCreate(new JSONObject("{\"welcome\":\"hello\"}"));
            System.out.println("remote config welcome = " + RemoteConfig.instance().getString("welcome"));

            // Each string holds the elements of the module's "ids" array. Within a module, the
            // slot with the lower priority number is tried first.
            start(banner, "banner", "{\"platform\":\"admob\",\"id\":\"banner-unit\",\"priority\":1},"
                    + "{\"platform\":\"mopub\",\"id\":\"mopub-banner-unit\",\"priority\":2}");
            // MoPub is still starting, so its slot fails and the dfp slot fills.
            start(interstitial, "interstitial", "{\"platform\":\"mopub\",\"id\":\"mopub-inter-unit\",\"priority\":1},"
                    + "{\"platform\":\"dfp\",\"id\":\"dfp-inter-unit\",\"priority\":2}");
            // The Unity slot's placement "rewardedVideo" relies on the Unity game id started by
            // initialize above.
            start(video, "video", "{\"platform\":\"mintegral\",\"id\":\"mintegral-video-unit\",\"priority\":1},"
                    + "{\"platform\":\"unity\",\"id\":\"rewardedVideo\",\"priority\":2}");
            // "count" is how many native ads a slot keeps queued; AdModulesTest sees the queue
            // refill to 2 after one fetch.
            start(nativeAd, "native", "{\"platform\":\"admob\",\"id\":\"native-unit\",\"priority\":1,\"count\":2},"
                    + "{\"platform\":\"dfp\",\"id\":\"dfp-native-unit\",\"priority\":2,\"count\":2}");
        } catch (JSONException e) {
            // A malformed literal config is a programming error, so it is rethrown unchecked and
            // onCreate fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyseFacade.instance().onResume(this);
    }

    /**
     * Wraps the slot list as {"ids":[...]}, then calls onCreate before load, so the module has its
     * slots when loading starts.
     */
    private void start(final BaseAdModule module, final String name, String ids) throws JSONException {
        module.onCreate(this, name, new JSONObject("{\"ids\":[" + ids + "]}"));
        module.load(new AdListener() {
            // Guards against a second show: later load successes, such as the reload after an
            // interstitial or video closes, are only printed.
            private boolean shown;

            @Override
            public void onAdLoadSuccess() {
                print("onAdLoadSuccess");
                if (shown) return;
                shown = true;
                // Module identity picks the call: the banner is placed at center bottom and its
                // view printed, and the native module returns a view to print. Interstitial and
                // video go through module.show.
                if (module == banner) {
                    print("banner view: " + banner.showBanner(BannerModule.POS_CENTER_BOTTOM));
                } else if (module == nativeAd) {
                    View view = nativeAd.fetchNativeView();
                    print("native view: " + view);
                } else {
                    // Here this is the anonymous AdListener, not the activity, so show receives
                    // this same listener for the show events.
                    module.show(this);
                }
            }

            @Override
            public void onAdLoadFails() {
                print("onAdLoadFails");
            }

            @Override
            public void onAdShow() {
                print("onAdShow");
            }

            @Override
            public void onAdShowFails() {
                print("onAdShowFails");
            }

            @Override
            public void onAdClicked() {
                print("onAdClicked");
            }

            @Override
            public void onAdClosed() {
                print("onAdClosed");
            }

            @Override
            public void onAdReward(boolean success) {
                print("onAdReward " + success);
            }

            // Prefixes each event with the module name, e.g. "interstitial: onAdShow".
            private void print(String event) {
                System.out.println(name + ": " + event);
            }
        }, false);
    }
}
