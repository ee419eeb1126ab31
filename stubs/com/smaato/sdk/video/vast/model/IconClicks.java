// Stand-in for the Smaato SDK's IconClicks: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class IconClicks {
    public static class Builder {
        public void setIconClickThrough(String value) {
        }
    }
}
