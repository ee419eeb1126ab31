// Stand-in for a Google Mobile Ads internal (zzaxt): the checksum listener that exoplayer2.analytics.z0_2 hands to the platform; it keeps nothing.
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;
import java.util.List;

public class zzaxt implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
