package com.mopub.mobileads;

import com.mopub.common.MoPub;

/** Stand-in for MoPub's MoPubErrorCode: why a load failed. */
public enum MoPubErrorCode {
    NOT_INITIALIZED, MISSING_AD_UNIT_ID;

    /** Why a load for this ad unit fails now; null when it fills. */
    static MoPubErrorCode of(String id) {
        return !MoPub.isSdkInitialized() ? NOT_INITIALIZED : id == null || id.isEmpty() ? MISSING_AD_UNIT_ID : null;
    }
}
