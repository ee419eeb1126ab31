// Stand-in for a Smaato SDK internal (SmaatoSdkViewModel) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public void onExecuteCtaLinkSuccess() {
    }

    public void onAdExpired() {
    }
}
