// Stand-in for a BidMachine adaptive-rendering internal that the merged lambda commerce.DelegatingAdapter calls; it gives nothing.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public class f {
    public static Object h(Rendering.Orientation orientation) {
        return null;
    }
}
