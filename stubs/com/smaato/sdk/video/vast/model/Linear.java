// Stand-in for the Smaato SDK's Linear: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class Linear {
    public static class Builder {
        public void setDuration(String value) {
        }

        public void setSkipOffset(String value) {
        }
    }
}
