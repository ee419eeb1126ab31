package app.anr

import android.os.Debug
import android.os.Handler
import android.os.Looper

import callbacks.WatchdogCallbacks

import com.ironsource.sw_2

import emitters.EmitterCallbacks
import emitters.EmitterConsumers

import java.util.concurrent.TimeUnit

import jv.s_2

/** Watches the main thread and reports an [AnrReport] to the subscriber when it stalls. */
class AnrWatchdog : yu.o_2<AnrReport>, av.b_2 {

    val subject: zv.d_2<Unit> = zv.d_2<Unit>()

    val disposables: av.a_2 = av.a_2()

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val tickAction: androidx.compose.ui.platform.i = androidx.compose.ui.platform.i(this, 12)

    override fun a(emitter: mv.d_2.a_2) {
        ev.c_2.d(emitter, this)

        // Returns before any timer is set up while a debugger is attached or awaited. Paused
        // threads would otherwise look like stalls.
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return
        }

        val ticks = yu.n_2.n(500L, 500L, TimeUnit.MILLISECONDS, yv.a_2.b)
        val timerDisposable: hv.i = ticks.s(ConsumerAdapter(WatchdogCallbacks(this, 1), 0))
        disposables.c(timerDisposable)

        // The report is built by FunctionDispatcher kind 0, which captures the main thread's stack
        // when it runs.
        val subjectDisposable = s_2(
            jv.c_2(
                subject.v(yu.a_2.MISSING),
                TimeUnit.MILLISECONDS,
                yv.a_2.b
            ),
            sw_2(FunctionDispatcher(this, 0), 3)
        ).i(EmitterConsumers(EmitterCallbacks(emitter, 1), 1), fv.a_2.e, fv.a_2.c)

        disposables.c(subjectDisposable)
    }

    override fun dispose() {
        disposables.d()
    }

    override fun isDisposed(): Boolean = false
}
