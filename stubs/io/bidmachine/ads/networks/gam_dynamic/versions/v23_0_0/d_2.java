// Stand-in for a BidMachine GAM dynamic network internal (d_2.c_2) that the merged lambda
// androidx.work.impl.utils.d_2 calls; it does nothing.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.AdValue;

public class d_2 {
    public static class c_2 {
        public static void a(c_2 target, AdValue value) {
        }
    }
}
