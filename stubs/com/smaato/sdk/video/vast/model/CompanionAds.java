// Stand-in for the Smaato SDK's CompanionAds: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class CompanionAds {
    public enum Required {
    }

    public static class Builder {
        public void setRequired(Required value) {
        }
    }
}
