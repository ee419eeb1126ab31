package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

/** Sets the channel count on a {@code TrackChangeEvent.Builder}. */
public final class n1_2 {

  /**
   * Passes the count through unchanged, with no range check here.
   */
  public static void b(TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }
}
