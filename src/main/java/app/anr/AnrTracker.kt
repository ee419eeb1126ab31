/*
 * Runs an AnrWatchdog as an RxJava source on the io scheduler and passes each AnrReport it emits
 * to the reporting factory, keeping at most one live subscription between start and stop.
 */
package app.anr

import app.reporting.AnrReporter
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level

@Suppress("unused")
class AnrTracker(
    private val counter: DailyEventCounter,
    private val eventFactory: ReportingFactory,
    private val processors: List<EventProcessor>,
    val anrReporter: AnrReporter,
    anrConfig: AnrTrackingConfig
) : AnrMonitor {
    /**
     * Non-null only between start and stop; both lock this instance, so checking and replacing it
     * cannot race.
     */
    private var subscription: LambdaObserver<AnrReport>? = null
    private val watchdog = AnrWatchdog()

    // The names the merged lambda app.reporting.ForceKillReporter kind 3 reads them by.
    val adTypeControllers get() = processors
    val anrCallback get() = eventFactory
    val storage get() = counter

    override fun start() {
        val log = LoggerHolder.logger
        synchronized(this) {
            if (subscription != null) {
                if (log.enabled) log.logger.log(Level.FINE, "AnrTracking is already started")
                return // dont spawn copy
            }
            if (log.enabled) log.logger.log(Level.CONFIG, "start AnrTracking")
            // Errors go to RxJava's shared error consumer, not to the factory.
            subscription = Observable.create(watchdog).subscribeOn(Schedulers.io())
                .subscribe({ eventFactory(it) }, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION) as LambdaObserver<AnrReport>
        }
    }

    @Synchronized
    override fun stop() {
        val log = LoggerHolder.logger
        if (log.enabled) log.logger.log(Level.CONFIG, "stop AnrTracking")
        // Disposing cancels the watchdog source; a later start subscribes afresh.
        subscription?.let { it.dispose() }
        subscription = null
    }
}
