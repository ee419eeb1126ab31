// Stand-in for the Smaato SDK's MediaFile: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class MediaFile {
    public static class Builder {
        /**
         * Setters here discard their values; the SDK's builder keeps them for build.
         */
        public void setId(String value) {
        }

        public void setType(String value) {
        }

        public void setUrl(String value) {
        }

        public void setCodec(String value) {
        }

        public void setBitrate(Integer value) {
        }

        public void setWidth(Float value) {
        }
    }
}
