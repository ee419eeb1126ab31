package com.google.android.exoplayer2.analytics;

import function.ValueSupplier;

/** Supplies a value from {@link DefaultPlaybackSessionManager}. */
public final class v0_2 implements ValueSupplier {

  /**
   * Holds no state; each call asks DefaultPlaybackSessionManager afresh.
   */
  @Override
  public final Object get() {
    return DefaultPlaybackSessionManager.a();
  }
}
