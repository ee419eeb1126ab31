// Stand-in for the Smaato SDK's Creative: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class Creative {
    public static class Builder {
        public void setSequence(Integer value) {
        }
    }
}
