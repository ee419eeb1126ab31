// Stand-in for the Smaato SDK's Companion: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class Companion {
    public static class Builder {
        /**
         * Every setter here discards its value, which the SDK's builder keeps for build.
         */
        public void setId(String value) {
        }

        public void setAdSlotID(String value) {
        }

        public void setApiFramework(String value) {
        }

        public void setCompanionClickThrough(String value) {
        }

        public void setExpandedHeight(Float value) {
        }

        public void setExpandedWidth(Float value) {
        }

        public void setAssetWidth(Float value) {
        }
    }
}
