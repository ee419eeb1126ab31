/*
 * Holds an integer selector and two captured objects, and exposes them through several callback
 * interfaces so one instance can act as a listener event, an iteration-finished event, a consumer
 * or a lazy value. Only invoke(Object) reads the selector; every other method casts the captured
 * objects to fixed types. An instance therefore works only through the interface whose types match
 * what it was built with, and any other call fails with ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.b_2;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

import libraryaccess.PrivateLambda;

/** Forwards a callback to one of several targets using the two captured values. */
public final class n_2 implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, NonNullConsumer, LazyValue,
    io.bidmachine.media3.common.util.ListenerSet.Event {
  /**
   * Selector read only by invoke(Object): 1 and 4 pick their own callbacks, and any other value,
   * such as 0 or 2, takes the default branch.
   */
  public final int a;
  /**
   * First captured argument; its run-time type must match whichever method is called, for example
   * an EventTime for invoke(Object) or a list for accept.
   */
  public final Object b;
  public final Object c;

  public n_2(int type, Object first, Object second) {
    a = type;
    b = first;
    c = second;
  }

  @Override
  public void accept(Object value) {
    // The consumer must receive a ParseResult, or this cast throws before the static call runs.
    ParseResult result = (ParseResult) value;
    VastTreeParser.b((List) b, (List) c, result);
  }

  @Override
  public Object get() {
    return b_2.a((b_2) b, (InternalAd) c);
  }

  @Override
  public void invoke(Object value) {
    // The type chosen at construction selects the listener callback.
    switch (a) {
      // Case 1 resolves a private static method of DefaultAnalyticsCollector by its name string,
      // with null as receiver, so the name must match exactly and the compiler cannot check it.
      case 1:
        {
          AnalyticsListener listener = (AnalyticsListener) value;
          // ExoPlayer's private onDeviceInfoChanged lambda.
          PrivateLambda.run(DefaultAnalyticsCollector.class.getName(), "lambda$onDeviceInfoChanged$58", null,
              (AnalyticsListener.EventTime) b, (DeviceInfo) c, listener);
          return;
        }
      // Case 4 and the default branch cast to the other AnalyticsListener type, so these selectors
      // only suit the second listener set.
      case 4:
        {
          io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) value;
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.b((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) b,
              (DecoderCounters) c, listener);
          return;
        }
      default:
        {
          io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) value;
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.i0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) b,
              (List) c, listener);
          return;
        }
    }
  }

  /**
   * Used when the listener set finishes an iteration; the selector is ignored and the accumulated
   * flags go to the resolved method with the collector and player.
   */
  @Override
  public void invoke(Object value, FlagSet flags) {
    AnalyticsListener listener = (AnalyticsListener) value;
    // ExoPlayer's private setPlayer lambda (it reads the collector's event times).
    PrivateLambda.run(DefaultAnalyticsCollector.class.getName(), "lambda$setPlayer$1", (DefaultAnalyticsCollector) b,
        (Player) c, listener, flags);
  }
}
