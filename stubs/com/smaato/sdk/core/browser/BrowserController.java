// Stand-in for the Smaato SDK's BrowserController: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

public class BrowserController {
    public final BrowserModel browserModel = new BrowserModel();
    public Object listener;
    public SmaatoCookieManager d;

    public static class BrowserModel {
        public WebView webView;
    }

    public static class ClientCallback {
        public BrowserController outer;
    }
}
