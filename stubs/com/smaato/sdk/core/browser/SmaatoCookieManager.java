// Stand-in for the Smaato SDK's SmaatoCookieManager: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.browser;

public class SmaatoCookieManager {
    public void stopSync() {
    }

    public void forceCookieSync() {
    }
}
