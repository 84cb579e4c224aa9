/*
 * Maps platform names from the config to concrete ad and analytics classes and creates instances
 * of them. The private constructor of the single shared instance fills five registries once: one
 * for each of the four ad types and one for analytics. createAd picks a registry by type string
 * and a class by platform, creates the object by reflection and calls its onCreate. createAnalyse
 * does the same with the analytics registry. Both return null when nothing is registered or
 * creation throws.
 */
package com.android.sdk.base;

import android.content.Context;

import com.android.client.AdListener;
import com.android.sdk.ads.admobBanner;
import com.android.sdk.ads.admobInterstitial;
import com.android.sdk.ads.admobNative;
import com.android.sdk.ads.admobVideo;
import com.android.sdk.ads.dfpBanner;
import com.android.sdk.ads.dfpInterstitial;
import com.android.sdk.ads.dfpNative;
import com.android.sdk.ads.dfpVideo;
import com.android.sdk.ads.mintegralInterstitial;
import com.android.sdk.ads.mintegralVideo;
import com.android.sdk.ads.mopubBanner;
import com.android.sdk.ads.mopubInterstitial;
import com.android.sdk.ads.mopubVideo;
import com.android.sdk.ads.unityBanner;
import com.android.sdk.ads.unityInterstitial;
import com.android.sdk.ads.unityVideo;
import com.android.sdk.analytics.facebookAnalyse;
import com.android.sdk.analytics.firebaseAnalyse;
import com.android.sdk.analytics.googleAnalyse;

import java.util.HashMap;

import org.json.JSONObject;

public final class BaseObjFactory {

    /**
     * Platform keys are matched exactly, case included, against the platform value of each config
     * entry.
     */
    public static final String PT_ADMOB = "admob";
    public static final String PT_DFP = "dfp";
    public static final String PT_MOPUB = "mopub";
    public static final String PT_GOOGLE = "google";
    public static final String PT_FIREBASE = "firebase";
    public static final String PT_FACEBOOK = "facebook";
    public static final String PT_UNITY = "unity";
    public static final String PT_MINTEGRAL = "mintegral";

    private final HashMap<String, Class<? extends BaseAd>> bannerMap = new HashMap<>();
    private final HashMap<String, Class<? extends BaseAd>> interMap = new HashMap<>();
    private final HashMap<String, Class<? extends BaseAd>> nativeMap = new HashMap<>();
    private final HashMap<String, Class<? extends BaseAd>> videoMap = new HashMap<>();
    private final HashMap<String, Class<? extends BaseAnalyse>> analyseMap = new HashMap<>();

    static final BaseObjFactory _instance = new BaseObjFactory();

    private BaseObjFactory() {
        // Not every platform fills every type: mopub and unity have no native class, mintegral has
        // only interstitial and video, and facebook, google and firebase are only analytics.
        bannerMap.put(PT_ADMOB, admobBanner.class);
        interMap.put(PT_ADMOB, admobInterstitial.class);
        nativeMap.put(PT_ADMOB, admobNative.class);
        videoMap.put(PT_ADMOB, admobVideo.class);

        bannerMap.put(PT_DFP, dfpBanner.class);
        interMap.put(PT_DFP, dfpInterstitial.class);
        nativeMap.put(PT_DFP, dfpNative.class);
        videoMap.put(PT_DFP, dfpVideo.class);

        bannerMap.put(PT_MOPUB, mopubBanner.class);
        interMap.put(PT_MOPUB, mopubInterstitial.class);
        videoMap.put(PT_MOPUB, mopubVideo.class);

        bannerMap.put(PT_UNITY, unityBanner.class);
        interMap.put(PT_UNITY, unityInterstitial.class);
        videoMap.put(PT_UNITY, unityVideo.class);

        interMap.put(PT_MINTEGRAL, mintegralInterstitial.class);
        videoMap.put(PT_MINTEGRAL, mintegralVideo.class);

        analyseMap.put(PT_FACEBOOK, facebookAnalyse.class);
        analyseMap.put(PT_GOOGLE, googleAnalyse.class);
        analyseMap.put(PT_FIREBASE, firebaseAnalyse.class);
    }

    public static BaseObjFactory getInstance() {
        return _instance;
    }

    /**
     * Type strings must match exactly; anything else, including the empty string, gives null, and
     * createAd then returns null. A null type makes the switch throw, which createAd catches.
     */
    private HashMap<String, Class<? extends BaseAd>> getMapByAdType(String adType) {
        switch (adType) {
            case "Banner":
                return bannerMap;
            case "Interstitial":
                return interMap;
            case "Video":
                return videoMap;
            case "Native":
                return nativeMap;
            default:
                return null;
        }
    }

    public BaseAd createAd(String adType, Context context, String platform,
                           String screen, JSONObject param, AdListener listener) {
        try {
            HashMap<String, Class<? extends BaseAd>> map = getMapByAdType(adType);
            if(map != null) {
                Class<? extends BaseAd> cls = map.get(platform);
                if (cls != null) {
                    // Needs an accessible no-arg constructor; a failure here or in onCreate is
                    // printed and yields null.
                    BaseAd ad = cls.newInstance();
                    ad.onCreate(context, platform, adType, screen, param, listener);
                    return ad;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public BaseAnalyse createAnalyse(Context context, String platform, JSONObject param) {
        try {
            // There is no type lookup here, and an unknown platform returns null.
            Class<? extends BaseAnalyse> cls = analyseMap.get(platform);
            if (cls != null) {
                BaseAnalyse ana = cls.newInstance();
                ana.onCreate(context, platform, param);
                return ana;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
