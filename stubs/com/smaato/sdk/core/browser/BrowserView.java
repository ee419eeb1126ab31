// Stand-in for the Smaato SDK's BrowserView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.browser;

public class BrowserView {
    public void closeBrowser() {
    }
}
