/*
 * Holds two captured objects with no selector, read differently by each interface. get treats them
 * as a request and a lazy value for a static helper. invoke treats them as an event time and
 * player commands for the available-commands callback.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.LazyValue;

/** Forwards a callback to one of two targets using the two captured values. */
public final class v_2 implements ListenerSet.Event, LazyValue {
  public final Object a;
  public final Object b;

  public v_2(Object first, Object second) {
    a = first;
    b = second;
  }

  @Override
  public Object get() {
    return AdRequest.h((AdRequest) a, (LazyValue) b);
  }

  @Override
  public void invoke(Object value) {
    AnalyticsListener listener = (AnalyticsListener) value;
    listener.onAvailableCommandsChanged((AnalyticsListener.EventTime) a, (Player.Commands) b);
  }
}
