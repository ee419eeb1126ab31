// Stand-in for BidMachine's media3 download helper step, which the merged lambda android.support.v4.media.d_2 calls; it does nothing.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadHelper {
    public static void d() {
    }
}
