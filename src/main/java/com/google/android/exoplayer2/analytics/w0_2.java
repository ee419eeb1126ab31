/*
 * Returns a new, empty NetworkEvent.Builder on each call; NetworkEvent needs API level 31 or
 * later.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.NetworkEvent;

/** Creates a {@code NetworkEvent.Builder}. */
public final class w0_2 {

  public static NetworkEvent.Builder a() {
    return new NetworkEvent.Builder();
  }
}
