// Stand-in for the Smaato SDK's JavaScriptResource: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
    public static class Builder {
        public void setUri(String value) {
        }
    }
}
