/*
 * A third multi-interface forwarder in the same style. BatteryMonitor uses kind 0 as the
 * ObservableOnSubscribe behind Observable.create, which makes BroadcastObservableSource the source
 * of power intents. Only apply and invoke read kind.
 */
package battery

import android.content.Intent

import com.lorrafen.analytics.event.TrackedEvent
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.Callback

import io.bidmachine.a0_2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import libraryaccess.PrivateLambda
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.utils.lazy.LazyValue

import model.MappedItem

import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity
import net.pubnative.lite.sdk.views.CloseableContainer

import rxutils.BroadcastObservableSource

/**
 * Forwards one callback of several SDK and Rx interfaces to [target]; [kind] picks the branch.
 */
class ForwardingAdapter(val target: Any, val kind: Int) :
    ObservableOnSubscribe<Intent>,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any>,
    Callback<Any>,
    io.reactivex.functions.Function<Any, Any?>,
    LazyValue<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any>,
    CloseableContainer.OnCloseListener {

    /**
     * Observable.create calls this once for each subscription, so each subscriber's emitter is
     * handed to the broadcast source separately.
     */
    override fun subscribe(emitter: ObservableEmitter<Intent>) {
        (target as BroadcastObservableSource).subscribe(emitter)
    }

    /**
     * Both branches call the same target function; only the checked result cast differs. Kind 4
     * expects a MappedItem or null, and the rest expect a TrackedEvent or null.
     */
    override fun apply(value: Any): Any? = when (kind) {
        4 -> (target as Function1<Any, Any?>).invoke(value) as MappedItem?
        else -> (target as Function1<Any, Any?>).invoke(value) as TrackedEvent?
    }

    override fun call(value: Any?) {
        RenlaRixBannerAd.a(target as RenlaRixBannerAd, value as String?)
    }

    /**
     * Runs as the body of a synchronization-guard critical section; kind is ignored.
     */
    override fun execute(): Any? = Uploader.c(target as Uploader)

    /**
     * The target must be a String.
     */
    override fun get(): Any? = a0_2.b(target as String)

    /**
     * This single override serves both the ExoPlayer and the media3 ListenerSet.Event interfaces,
     * since their signatures match.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            // ExoPlayer's private lambda, taken as the first of the six of its (EventTime, listener) shape that fit.
            2 -> PrivateLambda.run(DefaultAnalyticsCollector::class.java.name, "lambda\$notifySeekStarted\$2", null,
                target as AnalyticsListener.EventTime, listener as AnalyticsListener)
            // Kind 6 needs a SimpleBasePlayer.State target. Any kind other than 2 or 6 goes to the
            // a0_2.c_2 helper.
            6 -> SimpleBasePlayer.p(target as SimpleBasePlayer.State, listener as Player.Listener)
            else -> io.bidmachine.media3.exoplayer.a0_2.c_2.h(
                target as io.bidmachine.media3.exoplayer.a0_2.c_2,
                listener as Player.Listener
            )
        }
    }

    override fun onClose() {
        (target as HyBidInterstitialActivity).closeButtonClicked()
    }
}
