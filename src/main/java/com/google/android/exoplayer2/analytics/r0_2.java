/*
 * Holds a selector and two captured objects and serves as a listener event for both listener-set
 * types, as a consumer of parse results and as a lazy value. Only invoke(Object) reads the
 * selector. accept and get always cast the captured pair to fixed types, so each instance suits
 * only the interface it was built for.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.b_2;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

/** Forwards a callback to one of several targets using the two captured values. */
public final class r0_2 implements ListenerSet.Event, NonNullConsumer, LazyValue,
    io.bidmachine.media3.common.util.ListenerSet.Event {
  /**
   * Selector: 0 gives the audio-decoder-released callback, and any other value the default branch.
   */
  public final int a;
  public final Object b;
  public final Object c;

  public r0_2(int type, Object first, Object second) {
    a = type;
    b = first;
    c = second;
  }

  @Override
  public void accept(Object value) {
    // Passes the builder, the list and the result to a static parser helper; a non-ParseResult
    // value fails this cast.
    ParseResult result = (ParseResult) value;
    CompanionParser.k((Companion.Builder) b, (List) c, result);
  }

  @Override
  public Object get() {
    // Evaluated on each call; this class keeps no cached result.
    return b_2.c((b_2) b, (InternalAd) c);
  }

  @Override
  public void invoke(Object value) {
    switch (a) {
      case 0:
        {
          AnalyticsListener listener = (AnalyticsListener) value;
          // The collector's audio-decoder-released event (inferred from the types; R8 merged its lambda).
          listener.onAudioDecoderReleased((AnalyticsListener.EventTime) b, (String) c);
          return;
        }
      // Expects the other AnalyticsListener type and a PlaybackParameters value in c.
      default:
        {
          io.bidmachine.media3.exoplayer.analytics.AnalyticsListener listener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) value;
          io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.q0((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) b,
              (PlaybackParameters) c, listener);
          return;
        }
    }
  }
}
