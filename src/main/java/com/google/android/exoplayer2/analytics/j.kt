/*
 * Wraps an int selector a and two captured objects b and c for three kinds of callback. As a VAST
 * consumer it passes Wrapper parse results on to the parser with the builder and list it holds. As
 * a listener event, a equal to 0 delivers an ExoPlayer media metadata change, and any other value
 * goes to a media3 collector helper with decoder counters. As an AdMob paid-event listener it
 * reports a rewarded ad's revenue to the AdValueListener in c.
 */
package com.google.android.exoplayer2.analytics

import com.lorrafen.ads.AdNetwork
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Wrapper
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser

import io.bidmachine.media3.exoplayer.DecoderCounters

import revenue.AdValueInfo
import revenue.AdValueListener

class j(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any,
) : ListenerSet.Event<Any>, NonNullConsumer<Any>, OnPaidEventListener,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any> {

    override fun accept(value: Any) {
        val result = value as ParseResult<*>
        // b must be a Wrapper.Builder and c a List, or the casts throw.
        WrapperParser.b(b as Wrapper.Builder, c as List<*>, result)
    }

    override fun invoke(listener: Any) {
        // The branch also fixes which listener type is expected: ExoPlayer's for 0 and media3's
        // otherwise. A listener of the other library throws ClassCastException.
        when (a) {
            0 -> {
                val analyticsListener = listener as AnalyticsListener
                analyticsListener.onMediaMetadataChanged(
                    b as AnalyticsListener.EventTime,
                    c as MediaMetadata
                )
            }
            else -> {
                val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                // The media3 helper gets the event time, the decoder counters and the listener, in
                // that order.
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.o0(
                    b as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                    c as DecoderCounters,
                    analyticsListener
                )
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Reads the response info of the RewardedAd in b directly, and drops the event only when
        // no loaded adapter response exists.
        val loadedAdapterResponseInfo = (b as RewardedAd).responseInfo.loadedAdapterResponseInfo
        if (loadedAdapterResponseInfo != null) {
            val mediation = AdNetwork.AdMobMediation
            // Converts micros to currency units, e.g. 150000 becomes 0.15.
            val revenue = adValue.valueMicros / 1E06
            val adSourceName = loadedAdapterResponseInfo.adSourceName
            val adSourceInstanceId = loadedAdapterResponseInfo.adSourceInstanceId
            val info = AdValueInfo(mediation, revenue, adSourceName, adSourceInstanceId)
            (c as AdValueListener).onRewardedRevenue(info)
        }
    }
}
