// Stand-in for a Google Mobile Ads internal (zzgww), which the merged lambda android.support.v4.media.a_2 calls; it does nothing.
package com.google.android.gms.internal.ads;

public class zzgww {
    public static int zzD(int a0) {
        return 0;
    }
}
