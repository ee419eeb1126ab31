/*
 * Adapts one captured object, held in b, to ten callback interfaces from RxJava, ExoPlayer,
 * Material, BidMachine and media3. Each interface method casts b to the type it needs and forwards
 * the call to it. The int a is read only by get and invoke, where it picks a branch; every other
 * method ignores it. Because every method casts b without checking, an instance works only through
 * the interfaces whose cast fits what b holds, and any other call throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics

import android.view.Display
import android.view.View

import androidx.core.view.WindowInsetsCompat

import com.lorrafen.ads.AdNetwork
import com.explorestack.protobuf.adcom.Context
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView

import callbacks.SelectorCallback as PredicateAdapter

import adinit.AdNetworkInit

import io.reactivex.CompletableEmitter
import io.reactivex.internal.operators.completable.CompletableFromObservable

import filters.FilterLambda

import io.reactivex.functions.Predicate
import io.reactivex.functions.Function
import io.reactivex.functions.Action

import io.bidmachine.BidMachine
import io.bidmachine.Executable
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.exoplayer.video.VideoFrameReleaseHelper
import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue

import mappers.MapperLambda

import matchers.NetworkMatcher

import io.reactivex.internal.observers.CallbackCompletableObserver

import io.reactivex.CompletableOnSubscribe
import io.reactivex.CompletableSource

import io.reactivex.internal.operators.observable.ObservableTakeUntilPredicate
import io.reactivex.internal.operators.observable.ObservableHide

import values.MappedValue

import libraryaccess.PrivateLambda

/**
 * Shared callback object; [a] selects the branch to run where several exist and [b] holds the captured target.
 */
class a0_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : ListenerSet.Event<Any>, ViewUtils.OnApplyWindowInsetsListener, Function<Any, Any>, LazyValue<Any?>,
    Executable<Any>, io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    VideoFrameReleaseHelper.DisplayHelper.Listener, Predicate<Any>, BinarySearchSeeker.SeekTimestampConverter,
    CompletableOnSubscribe {

    /**
     * Treats b as an AdNetwork and completes the emitter when that network has finished
     * initializing, either at once or on a later event.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val initializedNetworks = AdNetworkInit.initializedNetworks
        val network = b as AdNetwork
        // A network already in the initialized set completes immediately, without subscribing to
        // initEvents at all.
        if (initializedNetworks.contains(network)) {
            emitter.onComplete()
        } else {
            // Completes once an initialization event for this network arrives.
            val matcher = NetworkMatcher(network, 2)
            val predicate = PredicateAdapter(matcher, 10)
            val initEvents = AdNetworkInit.initEvents
            // takeUntil with a predicate passes events through and completes right after the first
            // one that satisfies it, so the stream ends when a matching initialization event
            // arrives.
            val filtered = ObservableTakeUntilPredicate(initEvents, predicate)
            val wrapped = ObservableHide(filtered)
            // The Completable ignores the items and completes only when the filtered stream
            // completes, which then runs the action that completes the outer emitter.
            val completion: CompletableSource = CompletableFromObservable(wrapped)
            val action = Action { emitter.onComplete() }
            val observer = CallbackCompletableObserver(action)
            completion.subscribe(observer)
            // Registering the observer as the emitter's disposable means that disposing the outer
            // Completable also cancels the subscription to initEvents.
            emitter.setDisposable(observer)
        }
    }

    override fun apply(p0: Any): Any {
        // The cast fails unless the lambda in b returns a MappedValue.
        return (b as MapperLambda).invoke(p0) as MappedValue
    }

    /**
     * Sets the device language on the protobuf builder in b; the incoming value must be a String.
     */
    override fun execute(value: Any) {
        (b as Context.Device.Builder).setLang(value as String)
    }

    override fun get(): Any? {
        // a equal to 3 reads b as a Boolean; any other value reads b as a Rendering.CacheType.
        return when (a) {
            3 -> BidMachine.g(b as Boolean)
            else -> io.bidmachine.ads.networks.adaptiverendering.f.f(b as Rendering.CacheType)
        }
    }

    override fun invoke(listener: Any) {
        // a selects the event. For 0, b is the event time and the lambda is called with a null
        // receiver. For 6, b is a SimpleBasePlayer.State. Any other value reads b as
        // MediaMetadata.
        when (a) {
            // ExoPlayer's private lambda, taken as the first of the six of its (EventTime, listener) shape that fit.
            0 -> PrivateLambda.run(DefaultAnalyticsCollector::class.java.name, "lambda\$notifySeekStarted\$2", null, b as AnalyticsListener.EventTime, listener as AnalyticsListener)
            6 -> SimpleBasePlayer.B(b as SimpleBasePlayer.State, listener as Player.Listener)
            else -> io.bidmachine.media3.exoplayer.a0_2.p(b as MediaMetadata, listener as Player.Listener)
        }
    }

    /**
     * Runs SearchView's lambda with b as the receiver, passes the view, insets and initial padding
     * through unchanged, and casts the result back to WindowInsetsCompat.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
        initialPadding: ViewUtils.RelativePadding
    ): WindowInsetsCompat {
        // Material's private toolbar insets lambda.
        return PrivateLambda.run(SearchView::class.java.name, "lambda\$setUpToolbarInsetListener\$4", b as SearchView, view, insets, initialPadding) as WindowInsetsCompat
    }

    override fun onDefaultDisplayChanged(defaultDisplay: Display?) {
        // The new default display may be null, and it is forwarded as given together with the
        // helper in b.
        VideoFrameReleaseHelper.a(b as VideoFrameReleaseHelper, defaultDisplay)
    }

    override fun test(p0: Any): Boolean {
        // The lambda in b must return a Boolean, or the cast throws.
        return (b as FilterLambda).invoke(p0) as Boolean
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Maps a microsecond timestamp to a FLAC sample number, so the binary search seeker
        // compares positions in sample units, not time.
        return (b as FlacStreamMetadata).getSampleNumber(timeUs)
    }
}
