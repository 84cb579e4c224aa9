package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads' MediationAdapter: only the key of network extras. */
public interface MediationAdapter {
}
