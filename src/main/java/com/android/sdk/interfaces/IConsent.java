package com.android.sdk.interfaces;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The user's GDPR consent, as Gdpr reads it.
 */
public interface IConsent {

    void onCreate(Activity activity, JSONObject jsonObject);

    boolean hasGdpr();

    boolean enableAdPersonalized();
}
