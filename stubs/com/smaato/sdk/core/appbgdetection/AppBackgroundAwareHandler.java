// Stand-in for a Smaato SDK internal (AppBackgroundAwareHandler) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void c(com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler a0) {
    }

    public void unpauseAction() {
    }
}
