package com.mopub.common;

/** Stand-in for MoPub's SdkConfiguration: nothing in it is read. */
public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
