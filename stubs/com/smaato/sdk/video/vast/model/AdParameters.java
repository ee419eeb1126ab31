// Stand-in for the Smaato SDK's AdParameters: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class AdParameters {
    public static class Builder {
        public void setXmlEncoded(Boolean value) {
        }
    }
}
