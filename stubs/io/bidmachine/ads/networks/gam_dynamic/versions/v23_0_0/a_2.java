// Stand-in for a BidMachine GAM dynamic network internal (a_2.b_2) that the merged lambda
// androidx.room.DualTargetRunnable calls; it does nothing.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    public static class b_2 {
        public static void b(b_2 target, LoadAdError error) {
        }
    }
}
