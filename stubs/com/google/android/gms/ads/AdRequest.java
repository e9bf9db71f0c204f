// Stand-in for Google Mobile Ads' AdRequest and its Builder: a request the stand-in loaders accept and never fill.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /**
         * The id is ignored; the real Builder marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
