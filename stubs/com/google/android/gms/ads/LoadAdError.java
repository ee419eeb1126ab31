// Stand-in for Google Mobile Ads' load error, which the merged lambda androidx.room.DualTargetRunnable hands on.
package com.google.android.gms.ads;

public class LoadAdError {
}
