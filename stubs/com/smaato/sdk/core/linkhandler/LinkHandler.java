// Stand-in for the Smaato SDK's LinkHandler: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.linkhandler;

/** Opens a URL in the browser; this stand-in opens nothing. */
public class LinkHandler {
    public void handleUrlOnBackGround(String url, Runnable onSuccess, Runnable onFailure) {
    }
}
