// Stand-in for a RenlaRix SDK internal (AdRendererContainer) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.renlarix.sdk;

public class AdRendererContainer {
    public static void a(com.renlarix.sdk.AdRendererContainer a0) {
    }
}
