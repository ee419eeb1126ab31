// Stand-in for a Vungle SDK internal (VungleInitializer) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void b(com.vungle.ads.internal.VungleInitializer a0) {
    }
}
