// Stand-in for the Smaato SDK's VastBeacon: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public final String uri;

    public VastBeacon(String uri) {
        this.uri = uri;
    }

    public static class Builder {
        /**
         * Setters here discard their values; the SDK's builder keeps them.
         */
        public void setId(String value) {
        }

        public void setUri(String value) {
        }
    }
}
