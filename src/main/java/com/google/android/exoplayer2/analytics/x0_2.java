package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

/** Sets the DRM type on a {@code PlaybackMetrics.Builder}. */
public final class x0_2 {

  /**
   * Passes the DRM type value through without checking it.
   */
  public static void d(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }
}
