// Stand-in for the Smaato SDK's Tracking: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public static class Builder {
        /**
         * Setters here discard their values; the SDK's builder keeps them for build.
         */
        public void setOffset(String value) {
        }

        public void setUrl(String value) {
        }

        public void setVastEvent(VastEvent value) {
        }
    }
}
