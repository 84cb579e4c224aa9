package com.google.ads.consent;

import android.app.Activity;

import com.android.sdk.interfaces.IConsent;

import org.json.JSONObject;

/**
 * The SDK's consent state: "gdpr" says GDPR applies to the user, "personalized" that the user
 * agreed to personalized ads.
 */
public class Consent implements IConsent {

    private boolean gdpr;
    private boolean personalized;

    @Override
    public void onCreate(Activity activity, JSONObject jsonObject) {
        if (jsonObject != null) {
            gdpr = jsonObject.optBoolean("gdpr");
            personalized = jsonObject.optBoolean("personalized");
        }
    }

    @Override
    public boolean hasGdpr() {
        return gdpr;
    }

    /**
     * Personalized ads are allowed unless GDPR applies and the user has not agreed.
     */
    @Override
    public boolean enableAdPersonalized() {
        return !gdpr || personalized;
    }
}
