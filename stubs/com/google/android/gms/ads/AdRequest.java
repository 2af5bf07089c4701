// Stand-in for the ad service's request: no ad server is reached here, so a request carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Drops the agent; the real builder keeps it.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
