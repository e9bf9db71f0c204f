// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (there is no server to fetch from).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        /**
         * Ignored; the real Builder stores it and rejects negatives.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
