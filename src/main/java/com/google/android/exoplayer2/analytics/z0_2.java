/*
 * Groups two unrelated static helpers. One asks PackageManager to compute checksums for a package
 * and deliver them to a listener. The other sets the network transfer duration, in milliseconds,
 * on a playback metrics builder.
 */
package com.google.android.exoplayer2.analytics;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/** Requests package checksums and sets the network transfer duration on playback metrics. */
public final class z0_2 {

  public static void b(PackageManager manager, String packageName, ArrayList trustedInstallers, zzaxt listener)
      throws PackageManager.NameNotFoundException, CertificateEncodingException {
    // Split APKs are excluded because includeSplits is false; 8 is passed as the required checksum
    // types mask.
    manager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
  }

  public static void c(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
    builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
  }
}
