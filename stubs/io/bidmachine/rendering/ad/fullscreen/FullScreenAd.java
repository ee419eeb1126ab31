// Stand-in for a BidMachine SDK internal (FullScreenAd) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.rendering.ad.fullscreen;

public class FullScreenAd {
    public static void j(io.bidmachine.rendering.ad.fullscreen.FullScreenAd a0) {
    }

    public static void m(io.bidmachine.rendering.ad.fullscreen.FullScreenAd a0) {
    }

    public static void g(FullScreenAd a0) {
    }

    public static void b(FullScreenAd ad, io.bidmachine.rendering.model.Error error) {
    }

    public static void k(FullScreenAd a0) {
    }
}
