/*
 * Emits an AnrReport through an Rx observable when a debounced signal stream goes quiet. A 500 ms
 * interval on the computation scheduler drives WatchdogCallbacks. Values pushed into subject pass
 * a 5000 ms debounce, so one reaches the map only after 5000 ms with no newer value. It is then
 * turned into a report of the main thread's current stack. Both subscriptions live in one
 * composite that is disposed together with the emitter.
 */
package app.anr

import android.os.Debug
import android.os.Handler
import android.os.Looper

import callbacks.WatchdogCallbacks

import com.ironsource.sw_2

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDebounceTimed
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import emitters.EmitterCallbacks
import emitters.EmitterConsumers

import java.util.concurrent.TimeUnit

/** Watches the main thread and reports an [AnrReport] to the subscriber when it stalls. */
class AnrWatchdog : ObservableOnSubscribe<AnrReport>, Disposable {

    /**
     * Each value restarts the 5000 ms debounce window. If nothing is ever pushed, no report is
     * produced.
     */
    val subject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val tickAction: androidx.compose.ui.platform.i = androidx.compose.ui.platform.i(this, 12)

    override fun subscribe(emitter: ObservableEmitter<AnrReport>) {
        // Disposing the downstream subscription calls dispose below, which stops both the ticks
        // and the debounced stream.
        emitter.setDisposable(this)

        // While a debugger is attached, nothing is started. A thread paused at a breakpoint
        // therefore yields no reports, and the emitter stays open without emitting.
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return
        }

        // The first tick comes 500 ms after subscribe, then one every 500 ms.
        val ticks = Observable.interval(500L, 500L, TimeUnit.MILLISECONDS, Schedulers.computation())
        disposables.add(ticks.subscribe(ConsumerAdapter(WatchdogCallbacks(this, 1), 0)))

        // The report is built by FunctionDispatcher kind 0, which captures the main thread's stack
        // when it runs, 5000 ms after the last heartbeat.
        val subjectDisposable = FlowableMap(
            FlowableDebounceTimed(
                subject.toFlowable(BackpressureStrategy.MISSING),
                5000L,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            ),
            sw_2(FunctionDispatcher(this, 0), 3)
        ).subscribe(EmitterConsumers(EmitterCallbacks(emitter, 1), 1), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)

        // Errors on this stream go to Rx's global error consumer, not to the emitter.
        disposables.add(subjectDisposable)
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so this watchdog
     * cannot be restarted.
     */
    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
