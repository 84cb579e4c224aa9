/*
 * Forwards tracked events to the Facebook app-events logger, and on resume fetches a deferred app
 * link to record an install referrer. onCreate starts the SDK only when a key is configured. The
 * logger is assigned later, in the init callback, so any track call made before that callback, or
 * with no key, returns without logging. onResume logs each Activity's class name as an event.
 * While no referrer is stored, it also requests the deferred link once, saves the result in
 * Properties and then calls AdManager.kpa.
 */
package com.android.sdk.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.common.SdkLog;
import com.android.sdk.a.AdManager;
import com.android.sdk.a.Properties;
import com.android.sdk.base.BaseAnalyse;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;

import org.json.JSONObject;

public class facebookAnalyse extends BaseAnalyse {

    private AppEventsLogger logger;
    /**
     * Guards the deferred-link request so it is started at most once per instance, even though the
     * referrer stays unset until the fetch returns.
     */
    private boolean fetched;

    @Override
    public void onCreate(final Context context, String platform, JSONObject conf) {
        super.onCreate(context, platform, conf);
        if (key == null) return;
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        if (SdkLog.debug()) {
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
        FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
            @Override
            public void onInitialized() {
                // The key is passed as the application id for this logger.
                logger = AppEventsLogger.newLogger(context, key);
            }
        });
    }

    @Override
    public void track(String event) {
        super.track(event);
        if (logger == null) return;
        try {
            logger.logEvent(event);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void track(String category, String action, String label, long value) {
        super.track(category, action, label, value);
        if (logger == null) return;
        try {
            // The value is never sent. With action or label missing, only the bare category is
            // logged; otherwise the pair becomes one bundle parameter, so ("level", "end", "3")
            // logs event "level" with end=3.
            if (action == null || label == null) {
                logger.logEvent(category);
            } else {
                Bundle b = new Bundle();
                b.putString(action, label);
                logger.logEvent(category, b);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onResume(final Context context) {
        super.onResume(context);
        if (context instanceof Activity) {
            // This goes through this class's track, so the screen event is dropped too while the
            // logger is still null.
            track(context.getClass().getCanonicalName());
        }
        if (!fetched && Properties.prop().getFacebookInstallReferrer() == null) {
            // Set before the asynchronous fetch so that another resume during the request does not
            // start a second one.
            fetched = true;
            AppLinkData.fetchDeferredAppLinkData(context,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                            fetched = true;
                            if (appLinkData != null) {
                                String uri = appLinkData.getTargetUri().toString();
                                int idx = uri.indexOf("&");
                                // keep everything after the first '&' as the install referrer
                                String val = uri.substring(idx + 1).toLowerCase();
                                Properties.prop().setFacebookInstallReferrer(val);
                                AdManager.kpa(context);
                            }
                        }
                    }
            );
        }
    }
}
