// Stand-in for the Smaato SDK's UniversalAdId: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class UniversalAdId {
    public static class Builder {
        /**
         * Setters here discard their values; the SDK's builder keeps them.
         */
        public void setIdRegistry(String value) {
        }

        public void setValue(String value) {
        }

        public void setIdValue(String value) {
        }
    }
}
