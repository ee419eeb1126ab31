// Stand-in for a BidMachine SDK internal (WaterfallLoader) that the merged lambdas in com.renlarix.sdk.mraid.MraidCallbackAdapter call; it does nothing.
package io.bidmachine.ads.networks.gam_dynamic;

public class WaterfallLoader {
    public static Object b(io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader a0) {
        return null;
    }
}
