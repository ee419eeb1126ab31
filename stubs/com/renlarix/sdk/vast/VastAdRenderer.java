// Stand-in for the RenlaRix SDK's VAST renderer: the fullscreen change the merged lambda battery.DelegatingConsumer hands it; it does nothing.
package com.renlarix.sdk.vast;

public class VastAdRenderer {
    public static void g(VastAdRenderer target, boolean isFullscreen) {
    }
}
