// Stand-in for BidMachine's media3 DashMediaSource, whose internal the merged lambda androidx.activity.SwitchRunnable (type 13) calls; it does nothing.
package io.bidmachine.media3.exoplayer.dash;

public class DashMediaSource {
    public static void b(DashMediaSource source) {
    }
}
