/*
 * Holds a selector and two captured objects and serves as an event for both listener-set types and
 * as a track-info factory. invoke(Object) switches on the selector to choose the listener
 * callback. create ignores it and passes the captured parameters and int array, with its own
 * arguments, to a static helper.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

/** Forwards a callback to one of several targets using the two captured values. */
public final class o_2 implements ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.Event,
    DefaultTrackSelector.TrackInfo.Factory {
  /**
   * Selector: 0 gives the downstream-format callback, 1 the metadata callback, and any other value
   * the default branch.
   */
  public final int a;
  public final Object b;
  public final Object c;

  public o_2(int type, Object first, Object second) {
    a = type;
    b = first;
    c = second;
  }

  @Override
  public List create(int index, TrackGroup trackGroup, int[] values) {
    // b must be DefaultTrackSelector.Parameters and c an int array, or the casts throw.
    return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) b, (int[]) c, index, trackGroup, values);
  }

  @Override
  public void invoke(Object value) {
    // The type chosen at construction selects the listener callback.
    switch (a) {
      case 0:
        {
          // Cases 0 and 1 expect this package's AnalyticsListener while the default branch expects
          // the other listener type, so the selector must agree with the listener set the event is
          // queued on.
          AnalyticsListener listener = (AnalyticsListener) value;
          // The collector's downstream-format event (inferred from the types; R8 merged its lambda).
          listener.onDownstreamFormatChanged((AnalyticsListener.EventTime) b, (MediaLoadData) c);
          return;
        }
      case 1:
        {
          AnalyticsListener listener = (AnalyticsListener) value;
          listener.onMetadata((AnalyticsListener.EventTime) b, (Metadata) c);
          return;
        }
      default:
        {
          io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) value;
          // The static helper gets the event time and decoder counters first and the listener
          // last.
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.X((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) b,
              (DecoderCounters) c, listener);
          return;
        }
    }
  }
}
