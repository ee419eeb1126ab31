// Stand-in for a BidMachine adaptive-rendering internal that the merged lambda commerce.DelegatingAdapter and exoplayer2.analytics.a0_2 call; it gives nothing.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public class f {
    public static Object h(Rendering.Orientation orientation) {
        return null;
    }

    public static Object f(Rendering.CacheType cacheType) {
        return null;
    }
}
