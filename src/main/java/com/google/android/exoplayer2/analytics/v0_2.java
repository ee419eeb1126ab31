package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

/** Supplies a value from {@link DefaultPlaybackSessionManager}. */
public final class v0_2 implements Supplier {

  /**
   * Holds no state; each call asks DefaultPlaybackSessionManager afresh.
   */
  @Override
  public final Object get() {
    return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
  }
}
