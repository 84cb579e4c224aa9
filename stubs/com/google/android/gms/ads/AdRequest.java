package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.HashMap;

/** Stand-in for Google Mobile Ads' AdRequest (the real SDK is not served here): keeps its network extras. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final HashMap<Class<?>, Bundle> extras = new HashMap<>();

    public Bundle getNetworkExtrasBundle(Class<? extends MediationAdapter> adapter) {
        return extras.get(adapter);
    }

    public static class Builder {
        protected AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<? extends MediationAdapter> adapter, Bundle networkExtras) {
            request.extras.put(adapter, networkExtras);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
