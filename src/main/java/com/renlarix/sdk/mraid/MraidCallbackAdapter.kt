/*
 * Implements several callback and function interfaces in one class. The kind chosen at
 * construction picks which static helper each interface method calls, and the stored target is
 * cast to that helper's type. A caller must pair each kind with the method and target type it
 * expects. For example, kind 17 with an m0 target makes apply return a CompletableSource.
 * onAdClosed, getScore and onAdRewarded do not read the kind at all.
 */
package com.renlarix.sdk.mraid

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.renlarix.sdk.ad.rendering.ExtendedController
import com.moloco.sdk.internal.publisher.m0
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate as RxPredicate
import io.bidmachine.TrackEventType
import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader
import io.bidmachine.d_2
import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.a0_2
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.s_2
import io.bidmachine.utils.lazy.LazyValue
import rewarded.RewardedAdCallback
import io.reactivex.CompletableSource
import io.reactivex.SingleSource

// One callback object implementing many interfaces; kind selects the behaviour.
class MraidCallbackAdapter(private val target: Any?, private val kind: Int) :
    ExtendedController.AdCloseListener, Predicate<Any?>, InneractiveFullScreenAdRewardedListener,
    Function<Any?, Any?>, RxPredicate<Any?>, LazyValue<Any?>, ListenerSet.Event<Any?>,
    MediaCodecUtil.ScoreProvider<Any?> {
    /**
     * Kinds 3, 13, 14 and 16 call target as a function, and only kind 3 casts the result to SingleSource.
     * Every other kind needs target to be an m0 and casts its result to CompletableSource.
     */
    override fun apply(p1: Any): Any? {
        return when (kind) {
            3 -> (target as (Any?) -> Any?).invoke(p1) as SingleSource<*>
            13 -> (target as (Any?) -> Any?).invoke(p1)
            14 -> (target as (Any?) -> Any?).invoke(p1)
            16 -> (target as (Any?) -> Any?).invoke(p1)
            else -> (target as m0).invoke(p1) as CompletableSource
        }
    }

    override fun get(): Any? {
        return when (kind) {
            // Kinds 5, 6 and 7 each call their own helper; any other kind treats the target as a
            // String for VisibilityTrackerImpl.j.
            5 -> d_2.d_3.f(target as d_2)
            6 -> s_2.a(target as TrackEventType)
            7 -> WaterfallLoader.b(target as WaterfallLoader)
            else -> VisibilityTrackerImpl.j(target as String)
        }
    }

    override fun getScore(p1: Any?): Int {
        // The kind is not read; the target must be a Format, and MediaCodecUtil.b computes the
        // score for the given codec info.
        return MediaCodecUtil.b(target as Format, p1 as MediaCodecInfo)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 9 and 10 pass the player state or the track selection parameters along with
            // each listener; every other kind treats the target as an analytics event time.
            9 -> SimpleBasePlayer.g(target as SimpleBasePlayer.State, p1 as Player.Listener)
            10 -> a0_2.k(target as TrackSelectionParameters, p1 as Player.Listener)
            else -> DefaultAnalyticsCollector.P(target as AnalyticsListener.EventTime, p1 as AnalyticsListener)
        }
    }

    override fun onAdClosed() {
        // The kind is not read; the target must be a MraidAdRenderer.
        MraidAdRenderer.d(target as MraidAdRenderer)
    }

    override fun test(p1: Any): Boolean {
        return when (kind) {
            // Kind 1 checks one tracking entry through the tracker. Every other kind calls the
            // target as a function and needs a Boolean result, or a ClassCastException follows.
            1 -> VastEventTracker.b(target as VastEventTracker, p1 as Tracking)
            4 -> (target as (Any?) -> Any?).invoke(p1) as Boolean
            else -> (target as (Any?) -> Any?).invoke(p1) as Boolean
        }
    }

    override fun onAdRewarded(spot: InneractiveAdSpot?) {
        (target as RewardedAdCallback).notifyEvent(6)
    }

}
