// Stand-in for the Smaato SDK's Icon: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class Icon {
    public static class Builder {
        /**
         * Setters here discard their values; the SDK's builder keeps them for build.
         */
        public void setApiFramework(String value) {
        }

        public void setOffset(String value) {
        }

        public void setProgram(String value) {
        }

        public void setXPosition(String value) {
        }

        public void setPxRatio(Float value) {
        }

        public void setHeight(Float value) {
        }

        public void setWidth(Float value) {
        }
    }
}
