// Stand-in for a Vungle SDK internal (VungleInitializer) that the merged lambdas in com.amazon.device.ads and
// androidx.browser.trusted.i (kind 7) call; it does nothing.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class VungleInitializer {
    public static void b(com.vungle.ads.internal.VungleInitializer a0) {
    }

    public static void c(VungleInitializer initializer, VungleError error) {
    }
}
