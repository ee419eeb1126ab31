/*
 * Wraps an int selector a and two captured objects b and c for several callbacks, and each casts b
 * and c to the type it needs. handle runs the two pipeline steps in b and c one after the other.
 * The method b turns a billing query result into emissions on the Rx emitter held in b. The two
 * invoke overloads deliver analytics events: the one-argument form picks ExoPlayer or media3 by a,
 * and the form with flags serves media3's iteration-finished callback.
 */
package com.google.android.exoplayer2.analytics

import com.android.billingclient.api.BillingResult
import com.google.android.exoplayer2.util.ListenerSet

import billing3.BillingException

import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Player

import java.util.AbstractCollection

import pipeline.HandlerChain
import pipeline.Payload

import purchases.PurchaseQueryResult

import io.reactivex.ObservableEmitter

import libraryaccess.PrivateLambda

class k0_2(
    @JvmField val a: Int,
    @JvmField val b: Any,
    @JvmField val c: Any,
) : ListenerSet.Event<Any>,
    io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent<Any>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>, HandlerChain.Step {

    // Passes the payload to both wrapped steps in order.
    override fun handle(payload: Payload) {
        (b as HandlerChain.Step).handle(payload)
        (c as HandlerChain.Step).handle(payload)
    }

    /**
     * Response code 0 is the billing OK code. It emits the purchase collection once and completes;
     * any other code fails the stream with an exception built from that code.
     */
    fun b(billingResult: BillingResult, result: PurchaseQueryResult) {
        val emitter = this.b as ObservableEmitter<Any>
        // A result that arrives after the subscriber disposed is dropped, so nothing is emitted on
        // a disposed emitter.
        if (!emitter.isDisposed()) {
            val responseCode = billingResult.responseCode
            if (responseCode == 0) {
                // The purchases must be an AbstractCollection such as an ArrayList, or the cast
                // throws.
                emitter.onNext(result.purchases as AbstractCollection<*>)
                emitter.onComplete()
            } else {
                emitter.onError(BillingException.Factory.fromCode(billingResult.responseCode))
            }
        }
    }

    override fun invoke(listener: Any) {
        // For any value other than 0, the listener must be media3's, and c must be
        // AudioAttributes.
        when (a) {
            0 -> {
                val analyticsListener = listener as AnalyticsListener
                // ExoPlayer's private lambda, taken as the first of the four of its (EventTime, Exception, listener) shape that fit.
                PrivateLambda.run(
                    DefaultAnalyticsCollector::class.java.name, "lambda\$onAudioSinkError\$10", null,
                    b as AnalyticsListener.EventTime,
                    c as Exception,
                    analyticsListener
                )
            }
            else -> {
                val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.c0(
                    b as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                    c as AudioAttributes,
                    analyticsListener
                )
            }
        }
    }

    /**
     * Runs after a batch of events has been sent, and passes the collector in b, the player in c,
     * the listener and the flags of the events in that batch.
     */
    override fun invoke(listener: Any, eventFlags: FlagSet) {
        val analyticsListener = listener as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.Z(
            b as io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector,
            c as Player,
            analyticsListener,
            eventFlags
        )
    }
}
