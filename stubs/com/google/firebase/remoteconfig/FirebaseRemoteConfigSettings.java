package com.google.firebase.remoteconfig;

/** Stand-in for FirebaseRemoteConfigSettings (the served version lacks setDeveloperModeEnabled): no server, so no setting changes anything. */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
