/*
 * Holds a selector and two captured objects and serves as a listener event, a parse-result
 * consumer, a lazy value and an RxJava observable source. subscribe bridges a Kotlin flow into an
 * emitter by launching a coroutine and tying its job to the emitter's disposal. Only get reads the
 * selector; the other methods cast the captured pair to fixed types.
 */
package com.google.android.exoplayer2.analytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.disposables.CancellableDisposable;

import kotlin.coroutines.CoroutineContext;

import io.bidmachine.AdRequest;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

/** Forwards a callback to one of several targets using the two captured values. */
public final class u_2 implements ListenerSet.Event, NonNullConsumer, LazyValue, ObservableOnSubscribe {
  public final int a;
  public final Object b;
  public final Object c;

  public u_2(int type, Object first, Object second) {
    a = type;
    b = first;
    c = second;
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    // Collects the captured flow in a coroutine and cancels that coroutine when the emitter is disposed.
    Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined().plus((CoroutineContext) b), CoroutineStart.ATOMIC, new rx.FlowEmitterTask((kotlinx.coroutines.flow.Flow) c, emitter, null));
    rx.JobCancellable cancellable = new rx.JobCancellable(job);
    // With an unconfined dispatcher the coroutine can run up to its first suspension before this
    // line sets the disposable.
    emitter.setDisposable(new CancellableDisposable(cancellable));
  }

  @Override
  public void accept(Object value) {
    ParseResult result = (ParseResult) value;
    VideoClicksParser.b((VideoClicks.Builder) b, (List) c, result);
  }

  @Override
  public Object get() {
    // Selector 2 builds a value from a string and a double; any other value uses the ad and
    // estimated price.
    switch (a) {
      case 2:
        return AdRequest.a((String) b, (Double) c);
      default:
        return InternalAd.d((InternalAd) b, (Waterfall.Result.EstimatedPrice) c);
    }
  }

  @Override
  public void invoke(Object value) {
    // Ignores the selector and delivers the captured cue group with its event time.
    AnalyticsListener listener = (AnalyticsListener) value;
    listener.onCues((AnalyticsListener.EventTime) b, (CueGroup) c);
  }
}
