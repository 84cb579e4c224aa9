/*
 * Checks that Gdpr.onCreate decides the network extras that AdRequestBuilder puts on AdMob and DFP
 * requests: GDPR without personalisation gives npa "1", while consent or no GDPR leaves the bundle
 * null.
 */
package com.android.sdk.utils;

import android.os.Bundle;

import com.android.sdk.base.AdRequestBuilder;
import com.google.android.gms.ads.mediation.MediationAdapter;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GdprTest {

    /**
     * Reads the bundle stored under the MediationAdapter class key of a newly built request.
     */
    private static Bundle admobExtras() {
        return AdRequestBuilder.admobRequest().getNetworkExtrasBundle(MediationAdapter.class);
    }

    private static Bundle dfpExtras() {
        return AdRequestBuilder.dfpRequest().getNetworkExtrasBundle(MediationAdapter.class);
    }

    @Test
    public void requestsAskForNonPersonalizedAdsOnlyUnderGdprWithoutConsent() throws JSONException {
        // Gdpr keeps its state statically and each onCreate replaces it, so the three steps must
        // run in this order within one test; a null context is passed without error.
        Gdpr.onCreate(null, new JSONObject("{\"gdpr\":true,\"personalized\":false}"));
        assertTrue(Gdpr.hasGdpr());
        assertFalse(Gdpr.enableAdPersonalized());
        assertEquals("1", admobExtras().getString("npa"));
        assertEquals("1", dfpExtras().getString("npa"));

        Gdpr.onCreate(null, new JSONObject("{\"gdpr\":true,\"personalized\":true}"));
        assertTrue(Gdpr.enableAdPersonalized());
        assertNull(admobExtras());
        assertNull(dfpExtras());

        Gdpr.onCreate(null, new JSONObject("{\"gdpr\":false}"));
        assertFalse(Gdpr.hasGdpr());
        assertNull(admobExtras());
    }
}
