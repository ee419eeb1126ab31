package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import libraryaccess.PrivateLambda;

/** Forwards an event time to one of two listener callbacks. */
public final class q_2 implements ListenerSet.Event {
  public final int a;
  public final AnalyticsListener.EventTime b;

  /**
   * The argument order differs from the sibling classes: event time first, then type.
   */
  public q_2(AnalyticsListener.EventTime eventTime, int type) {
    a = type;
    b = eventTime;
  }

  @Override
  public final void invoke(Object value) {
    switch (a) {
      case 0:
        // ExoPlayer's private lambda, taken as the first of the six of its (EventTime, listener) shape that fit.
        PrivateLambda.run(DefaultAnalyticsCollector.class.getName(), "lambda$notifySeekStarted$2", null, b, (AnalyticsListener) value);
        return;
      // Any type other than 0 calls k0.
      default:
        // ExoPlayer's private lambda, taken as the first of the six of its (EventTime, listener) shape that fit.
        PrivateLambda.run(DefaultAnalyticsCollector.class.getName(), "lambda$notifySeekStarted$2", null, b, (AnalyticsListener) value);
        return;
    }
  }
}
