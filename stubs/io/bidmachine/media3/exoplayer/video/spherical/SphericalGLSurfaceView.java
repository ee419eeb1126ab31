// Stand-in for a BidMachine SDK internal (SphericalGLSurfaceView) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package io.bidmachine.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
    public static void a(io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView a0) {
    }
}
