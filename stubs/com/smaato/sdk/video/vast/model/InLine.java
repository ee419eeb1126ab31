// Stand-in for the Smaato SDK's InLine: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class InLine {
    public static class Builder {
        public void setAdTitle(String value) {
        }
    }
}
