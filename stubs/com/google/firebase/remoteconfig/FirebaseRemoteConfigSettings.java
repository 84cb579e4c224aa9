package com.google.firebase.remoteconfig;

/** Stand-in for FirebaseRemoteConfigSettings (the served version lacks setDeveloperModeEnabled): holds settings. */
public class FirebaseRemoteConfigSettings {

    long fetchTimeoutInSeconds = 60;
    boolean developerModeEnabled;

    public static class Builder {
        private final FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();

        public Builder setFetchTimeoutInSeconds(long seconds) {
            settings.fetchTimeoutInSeconds = seconds;
            return this;
        }

        public Builder setDeveloperModeEnabled(boolean enabled) {
            settings.developerModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return settings;
        }
    }
}
