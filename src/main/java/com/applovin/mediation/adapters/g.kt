/*
 * Lets one class serve as the callback for several unrelated listener interfaces. The selector `a`
 * and two untyped slots `b` and `c` are fixed at construction. Each callback casts `b` and `c` to
 * the types it needs and hands them on, so the slot contents must match whichever callback will
 * fire, or a ClassCastException is thrown. Only `accept` and `invoke` use `a` to choose a branch;
 * the other callbacks ignore it.
 */
package com.applovin.mediation.adapters

import android.content.Intent
import billing3.BillingException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Ad
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.parser.AdParser
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.ParseResult
import io.reactivex.ObservableEmitter
import receiver.IntentReceiver

class g(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : OnUserEarnedRewardListener, ListenerSet.Event<Any>, NonNullConsumer<ParseResult<*>>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>, OnCompleteListener<Any?>, ConsumeResponseListener {

    /**
     * The purchase token is passed along, but `a` does not use it; only the billing response code
     * affects the emitter.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) = a(billingResult, purchaseToken)

    // Completes the emitter on a successful billing response, fails it otherwise.
    fun a(billingResult: BillingResult, token: String) {
        @Suppress("UNCHECKED_CAST")
        val emitter = b as ObservableEmitter<Int>
        // Nothing is emitted once the subscriber has disposed. In RxJava, an onError on a disposed
        // create() emitter would go to the global error handler instead of being dropped.
        if (!emitter.isDisposed) {
            val responseCode = billingResult.responseCode
            // Only code 0 counts as success. For example, a response code of 1 reaches onError as
            // BillingException.fromCode(1).
            if (responseCode == 0) {
                // Emits the code, which is always 0 here, and then completes, so a subscriber sees
                // exactly one item.
                emitter.onNext(responseCode)
                emitter.onComplete()
            } else {
                emitter.onError(BillingException.fromCode(responseCode))
            }
        }
    }

    override fun accept(result: ParseResult<*>) {
        // Only `a == 2` takes the AdParser path, with `b` as an Ad.Builder. Every other value,
        // including 1, casts `b` to InLine.Builder.
        when (a) {
            2 -> AdParser.a(b as Ad.Builder, c as List<*>, result)
            else -> InLineParser.f(b as InLine.Builder, c as List<*>, result)
        }
    }

    override fun invoke(listener: Any) {
        // `a == 1` dispatches to the exoplayer2 listener with metadata in `c`. Any other value
        // treats `c` as an Exception and uses the bidmachine media3 types.
        when (a) {
            // The collector's playlist-metadata event (inferred from the types; R8 merged its lambda).
            1 -> (listener as AnalyticsListener).onPlaylistMetadataChanged(
                b as AnalyticsListener.EventTime,
                c as MediaMetadata
            )

            else -> io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.u(
                b as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                c as Exception,
                listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
            )
        }
    }

    /**
     * The task's result and success are not checked, so the intent is handled whenever the task
     * finishes, even if it failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (b as IntentReceiver).handleIntent(c as Intent)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Passes the adapter, the string from `c` and the reward on to the adapter's static
        // handler.
        GoogleAdManagerMediationAdapter.a(
            b as GoogleAdManagerMediationAdapter,
            c as String,
            rewardItem
        )
    }
}
