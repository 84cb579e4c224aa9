/*
 * Wraps Firebase Remote Config in a singleton. onCreate installs defaults and starts a fetch, and
 * checkAndFetch allows another fetch only after the stored 06:00 deadline. A successful fetch
 * leads to onUpdated, which re-initializes AndroidSdk when the "config" value carries a higher
 * "ver". The typed getters read straight from Firebase, so they return defaults or cached values
 * until a fetch is activated.
 */
package com.android.sdk.utils;

import androidx.annotation.NonNull;

import com.android.client.AndroidSdk;
import com.android.common.SdkEnv;
import com.android.common.SdkLog;
import com.android.sdk.a.Properties;
import com.android.sdk.facade.AnalyseFacade;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {

    /**
     * Epoch milliseconds before which checkAndFetch will not fetch again; the starting value of 0
     * lets the first call through.
     */
    private long checkTime = 0;

    public void onCreate(JSONObject jsonObject) {
        try {
            final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            // Debug builds get a 15-minute fetch timeout (60 * 15 seconds) and developer mode.
            if (SdkLog.debug()) {
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setFetchTimeoutInSeconds(60 * 15)
                        .setDeveloperModeEnabled(true)
                        .build();
                config.setConfigSettings(configSettings);
            }

            if (jsonObject != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // A key whose value cannot be read is skipped, so the remaining defaults still
                    // load.
                    try {
                        hashMap.put(key, jsonObject.get(key));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                config.setDefaults(hashMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SdkLog.log("RemoteConfig: " + e.getLocalizedMessage());
        }

        // This runs even when the setup above threw, so a fetch is still attempted.
        checkAndFetch();
    }

    public void checkAndFetch() {
        if (System.currentTimeMillis() > checkTime) {
            // The deadline is set before fetching, so a failed fetch is not retried until it
            // passes. For example, a call at 23:30 sets it to 06:00 the next day, only 6.5 hours
            // away, while a call at 00:10 sets it 30 hours ahead.
            checkTime = tomorrow6();
            fetch();
        }
    }

    private void fetch() {
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        SdkLog.log("RemoteConfig: fetch complete! ");
                        // A true result means fetchAndActivate applied new values, so onUpdated
                        // runs at once; false leads to an explicit activate and an onUpdated
                        // posted with a 5000 delay.
                        if (task.getResult()) {
                            onUpdated();
                        } else {
                            FirebaseRemoteConfig.getInstance().activate();
                            SdkEnv.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    onUpdated();
                                }
                            }, 5000);
                        }

                        // Logged only on a successful fetch, with the current time as the date
                        // property.
                        AnalyseFacade.instance().track("remoteconfigFetch", "date", new Date().toString(), 0);
                    } else {
                        Exception ex = task.getException();
                        SdkLog.log("RemoteConfig: " + ex.getLocalizedMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            SdkLog.log("RemoteConfig: " + e.getLocalizedMessage());
        }
    }

    private void onUpdated() {
        try {
            String config = getString("config");
            // An empty or one-character value is treated as no config.
            if (config != null && config.length() > 1) {
                config = CommonUtil.decodeParams(SdkEnv.context(), config);
                if (config != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(config);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        int version = jsonObject.optInt("ver", 0);
                        // Only a strictly higher "ver" is applied, and the stored version is
                        // raised before initializing. For example, with 3 stored, a remote 4
                        // stores 4 and calls AndroidSdk.initialize, while a remote 3 or a missing
                        // ver (0) does nothing.
                        if (version > Properties.prop().getConfigVersion()) {
                            Properties.prop().setConfigVersion(version);
                            AndroidSdk.initialize(jsonObject);
                        }

                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            SdkLog.log("RemoteConfig: " + e.getLocalizedMessage());
        }
    }

    // 明天早上6点
    private long tomorrow6() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The day is added after the time is fixed, so month and year ends roll over; seconds are
        // zeroed, but the current milliseconds remain.
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }


    public int getInt(String key) {
        // This is a narrowing cast, so longs outside the int range wrap.
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public double getDouble(String key) {
        return FirebaseRemoteConfig.getInstance().getDouble(key);
    }

    public String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }


    private final static RemoteConfig mInstance = new RemoteConfig();

    public static RemoteConfig instance() {
        return mInstance;
    }

    private RemoteConfig() {
    }

}
