package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

/** Sets the audio underrun count on a {@code PlaybackMetrics.Builder}. */
public final class y0_2 {

  /**
   * The count is set as given, with no check for negative values.
   */
  public static void b(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
    builder.setAudioUnderrunCount(audioUnderrunCount);
  }
}
