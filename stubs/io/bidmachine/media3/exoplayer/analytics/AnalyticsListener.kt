// Stand-in for BidMachine's repackaged media3 analytics (SDK internals): the types and the call merged lambdas name; they do nothing.
package io.bidmachine.media3.exoplayer.analytics

import io.bidmachine.media3.exoplayer.DecoderCounters
import io.bidmachine.media3.exoplayer.source.LoadEventInfo
import io.bidmachine.media3.exoplayer.source.MediaLoadData

interface AnalyticsListener {
    /**
     * Empty in this stub, unlike media3's EventTime, which carries fields such as realtimeMs and
     * timeline.
     */
    class EventTime
}

/**
 * Every method here ignores its arguments and never calls the listener, unlike media3's collector,
 * which forwards events to listeners.
 */
object DefaultAnalyticsCollector {
    @JvmStatic
    fun j0(eventTime: AnalyticsListener.EventTime, info: LoadEventInfo, data: MediaLoadData, listener: AnalyticsListener) {}

    @JvmStatic
    fun o0(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters, listener: AnalyticsListener) {}

    @JvmStatic
    fun E(eventTime: AnalyticsListener.EventTime, error: Exception, listener: AnalyticsListener) {}

    @JvmStatic
    fun Y(eventTime: AnalyticsListener.EventTime, tracks: io.bidmachine.media3.common.Tracks, listener: AnalyticsListener) {}

    @JvmStatic
    fun u(eventTime: AnalyticsListener.EventTime, error: Exception, listener: AnalyticsListener) {}

    @JvmStatic
    fun X(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters, listener: AnalyticsListener) {}

    @JvmStatic
    fun q0(eventTime: AnalyticsListener.EventTime, parameters: io.bidmachine.media3.common.PlaybackParameters, listener: AnalyticsListener) {}

    @JvmStatic
    fun q(collector: DefaultAnalyticsCollector) {}

    @JvmStatic
    fun P(eventTime: AnalyticsListener.EventTime, listener: AnalyticsListener) {}

    @JvmStatic
    fun b(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters, listener: AnalyticsListener) {}

    @JvmStatic
    fun i0(eventTime: AnalyticsListener.EventTime, list: List<*>, listener: AnalyticsListener) {}

    @JvmStatic
    fun h(listener: AnalyticsListener, flags: io.bidmachine.media3.common.FlagSet) {}

    @JvmStatic
    fun c0(eventTime: AnalyticsListener.EventTime, attributes: io.bidmachine.media3.common.AudioAttributes, listener: AnalyticsListener) {}

    @JvmStatic
    fun Z(collector: DefaultAnalyticsCollector, player: io.bidmachine.media3.common.Player, listener: AnalyticsListener, flags: io.bidmachine.media3.common.FlagSet) {}
}
