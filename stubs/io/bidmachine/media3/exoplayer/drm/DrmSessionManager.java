// Stand-in for BidMachine's media3 DRM session manager: its session reference type and release step, which the
// merged lambda android.support.v4.media.d_2 implements and calls; it does nothing.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();

        static void a() {
        }
    }
}
