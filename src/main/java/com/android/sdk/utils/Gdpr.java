/*
 * Static front for consent handling: every method forwards to one lazily created Consent object.
 */
package com.android.sdk.utils;

import android.app.Activity;

import com.android.sdk.interfaces.IConsent;
import com.google.ads.consent.Consent;

import org.json.JSONObject;

public final class Gdpr {

    private static IConsent consent;

    /**
     * Synchronized so that concurrent first calls create only one Consent; later calls return the
     * same object.
     */
    private synchronized static IConsent getConsent() {
        if (consent == null) {
            consent = new Consent();
        }
        return consent;
    }

    public static boolean hasGdpr() {
        return getConsent().hasGdpr();
    }

    public static boolean enableAdPersonalized() {
        return getConsent().enableAdPersonalized();
    }

    public static void onCreate(Activity activity, JSONObject jsonObject) {
        getConsent().onCreate(activity, jsonObject);
    }

}
