// Stand-in for a RenlaRix SDK internal (its omni ad) that the merged lambda androidx.room.DualTargetRunnable calls; it does nothing.
package com.renlarix.sdk;

public class RenlaRixOmniAd {
    public static class Position {
    }

    public static void b(RenlaRixOmniAd ad, Position position) {
    }
}
