// Stand-in for a Google Mobile Ads internal (zzv): its clock, which the merged lambda androidx.compose.animation.c_2 reads;
// it gives the system time.
package com.google.android.gms.ads.internal;

public class zzv {
    public interface Clock {
        long currentTimeMillis();
    }

    public static Clock zzC() {
        return System::currentTimeMillis;
    }
}
