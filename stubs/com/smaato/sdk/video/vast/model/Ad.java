// Stand-in for the Smaato SDK's Ad: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class Ad {
    public static class Builder {
        public void setId(String value) {
        }

        public void setAdType(String value) {
        }

        public void setSequence(Integer value) {
        }
    }
}
