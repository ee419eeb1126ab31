/*
 * Wraps an int selector a and two captured objects b and c for three callbacks, and each method
 * casts the fields to what it needs. As a VAST consumer it passes each Linear parse result on with
 * the builder and list it holds. As an ExoPlayer event, a picks between a video codec error (0)
 * and a player error (any other value). As an AdMob paid-event listener it turns the banner's
 * AdValue into an AdValueInfo for the listener in c.
 */
package com.google.android.exoplayer2.analytics

import com.lorrafen.ads.AdNetwork
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult

import revenue.AdValueInfo
import revenue.AdValueListener

class e(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any,
) : ListenerSet.Event<Any>, NonNullConsumer<Any>, OnPaidEventListener {

    override fun accept(value: Any) {
        val result = value as ParseResult<*>
        // b must be a Linear.Builder and c a List; both are passed along with the parse result.
        LinearParser.g(b as Linear.Builder, c as List<*>, result)
    }

    override fun invoke(listener: Any) {
        val analyticsListener = listener as AnalyticsListener
        // For 0, c must be an Exception. For any other value it must be a PlaybackException.
        when (a) {
            0 -> analyticsListener.onVideoCodecError(
                b as AnalyticsListener.EventTime,
                c as Exception
            )
            else -> analyticsListener.onPlayerError(
                b as AnalyticsListener.EventTime,
                c as PlaybackException
            )
        }
    }

    /**
     * Revenue is reported only when the ad view has response info and a loaded adapter response;
     * otherwise the event is dropped without notice.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val responseInfo = (b as AdView).responseInfo
        if (responseInfo != null) {
            val loadedAdapterResponseInfo = responseInfo.loadedAdapterResponseInfo
            if (loadedAdapterResponseInfo != null) {
                val mediation = AdNetwork.AdMobMediation
                // valueMicros counts millionths of the currency unit, so dividing by 1E06 gives a
                // Double, e.g. 2500000 becomes 2.5.
                val revenue = adValue.valueMicros / 1E06
                val adSourceName = loadedAdapterResponseInfo.adSourceName
                val adSourceInstanceId = loadedAdapterResponseInfo.adSourceInstanceId
                val info = AdValueInfo(mediation, revenue, adSourceName, adSourceInstanceId)
                (c as AdValueListener).onBannerRevenue(info)
            }
        }
    }
}
