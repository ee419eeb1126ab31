/*
 * Another multi-interface forwarder that casts target per override and calls into it. Only apply,
 * get and invoke read kind. BatteryMonitor uses kind 0 as the Rx Predicate. Its test runs
 * EventLogHandler and casts the result to Boolean, so only power connect and disconnect intents
 * pass.
 */
package battery

import android.content.Context

import com.applovin.impl.j4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.internal.Callback
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor

import io.bidmachine.AdsType
import io.bidmachine.BuildInfo
import io.bidmachine.Executable
import io.bidmachine.a1_2
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.a0_2
import io.bidmachine.protobuf.sdk.ContextualData
import io.bidmachine.utils.lazy.LazyValue

/**
 * Forwards one callback of several SDK and Rx interfaces to [target]; [kind] picks the branch.
 */
class ForwardingAction(val target: Any, val kind: Int) :
    io.reactivex.functions.Predicate<Any>,
    j4_2.b_2,
    Callback<Any>,
    ConnectionStatusWatcher.Callback,
    LazyValue<Any?>,
    Executable<Any>,
    ListenerSet.Event<Any?>,
    io.reactivex.functions.Function<Any, Any?>,
    Continuation<Any?, Task<Any?>> {

    override fun a(flag: Boolean, first: Any?, second: Any?) {
        j4_2.e(target as j4_2.a_2, flag, first, second)
    }

    /**
     * Kind 9 expects a Pair or null from target. Other kinds cast the handler's result to Unit, so
     * the handler must use a Unit-returning kind; kind 0 returns a Boolean and would throw.
     */
    override fun apply(value: Any): Any? = when (kind) {
        9 -> (target as androidx.room.i).invoke(value) as Pair<*, *>?
        else -> (target as EventLogHandler).invoke(value) as Unit
    }

    override fun call(value: Any?) {
        RenlaRixInterstitialAd.e(target as RenlaRixInterstitialAd, value as String?)
    }

    override fun execute(value: Any?) {
        a1_2.a(target as ContextualData.Builder, value as AdsType?)
    }

    /**
     * Kind 4 reads from the d_2 target. Every other kind needs a Context target.
     */
    override fun get(): Any? = when (kind) {
        4 -> io.bidmachine.d_2.d_3.l(target as io.bidmachine.d_2)
        else -> BuildInfo.a(target as Context)
    }

    /**
     * Kind 7 needs a SimpleBasePlayer.State target, and any other kind needs a VideoSize.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            7 -> SimpleBasePlayer.m(target as SimpleBasePlayer.State, listener as Player.Listener)
            else -> a0_2.c_2.e(target as VideoSize, listener as Player.Listener)
        }
    }

    override fun onConnectionStateChanged() {
        NetworkStateMonitor.a(target as NetworkStateMonitor)
    }

    /**
     * Non-Boolean results, such as Unit from EventLogHandler kinds above 0, fail the cast.
     */
    override fun test(value: Any): Boolean = (target as EventLogHandler).invoke(value) as Boolean

    /**
     * The incoming task's result and outcome are ignored. The Runnable runs before a completed
     * task with a null result is returned.
     */
    override fun then(task: Task<Any?>): Task<Any?> {
        (target as Runnable).run()
        return Tasks.forResult(null)
    }
}
