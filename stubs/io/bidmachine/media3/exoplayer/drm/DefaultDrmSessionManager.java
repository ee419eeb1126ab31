// Stand-in for BidMachine's media3 internal (DefaultDrmSessionManager) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package io.bidmachine.media3.exoplayer.drm;

import io.bidmachine.media3.common.Format;

public class DefaultDrmSessionManager {
    public static class d_2 {
        public static void b(d_2 target) {
        }

        public static void c(d_2 target, Format format) {
        }
    }

    public static class f {
        public static void a(DefaultDrmSession target) {
        }
    }
}
