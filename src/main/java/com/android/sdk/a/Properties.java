package com.android.sdk.a;

import android.content.SharedPreferences;

import com.android.common.SdkEnv;

import static android.content.Context.MODE_PRIVATE;

/**
 * Values the SDK keeps across runs, in SharedPreferences of SdkEnv.context().
 */
public final class Properties {

    private static final String CONFIG_VERSION = "config_version";
    private static final String FACEBOOK_INSTALL_REFERRER = "facebook_install_referrer";

    private SharedPreferences prefs() {
        return SdkEnv.context().getSharedPreferences("sdk_properties", MODE_PRIVATE);
    }

    /**
     * The "ver" of the last remote config applied; 0 before any.
     */
    public int getConfigVersion() {
        return prefs().getInt(CONFIG_VERSION, 0);
    }

    public void setConfigVersion(int version) {
        prefs().edit().putInt(CONFIG_VERSION, version).apply();
    }

    /**
     * Null until a Facebook deferred app link was stored.
     */
    public String getFacebookInstallReferrer() {
        return prefs().getString(FACEBOOK_INSTALL_REFERRER, null);
    }

    public void setFacebookInstallReferrer(String referrer) {
        prefs().edit().putString(FACEBOOK_INSTALL_REFERRER, referrer).apply();
    }

    private static final Properties _prop = new Properties();

    public static Properties prop() {
        return _prop;
    }

    private Properties() {
    }
}
