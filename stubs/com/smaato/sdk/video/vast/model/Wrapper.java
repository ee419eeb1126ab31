// Stand-in for the Smaato SDK's Wrapper: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class Wrapper {
    public static class Builder {
        /**
         * Every setter here discards its value, which the SDK's builder keeps for build.
         */
        public void setAdVerifications(List value) {
        }

        public void setCreatives(List value) {
        }

        public void setFollowAdditionalWrappers(Boolean value) {
        }

        public void setAllowMultipleAds(Boolean value) {
        }

        public void setFallbackOnNoAd(Boolean value) {
        }

        public void setBlockedAdCategories(String value) {
        }

        public void setVastAdTagUri(String value) {
        }
    }
}
