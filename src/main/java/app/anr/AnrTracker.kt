package app.anr

import app.reporting.AnrReporter
import java.util.logging.Level

@Suppress("unused")
class AnrTracker(
    private val counter: DailyEventCounter,
    private val eventFactory: ReportingFactory,
    private val processors: List<EventProcessor>,
    private val anrReporter: AnrReporter,
    anrConfig: AnrTrackingConfig
) : AnrMonitor {
    /**
     * Non-null while tracking. It is also what start checks to refuse a second subscription.
     */
    private var subscription: hv.i? = null
    private val watchdog = AnrWatchdog()

    override fun start() {
        val log = LoggerHolder.logger
        // Keeps two concurrent starts from both seeing null and subscribing twice.
        synchronized(this) {
            if (subscription != null) {
                if (log.enabled) log.logger.log(Level.FINE, "AnrTracking is already started")
                return // dont spawn copy
            }
            if (log.enabled) log.logger.log(Level.CONFIG, "start AnrTracking")
            subscription = yu.n_2.h(watchdog).u(yv.a_2.c)
                .r({ eventFactory(it) }, fv.a_2.e, fv.a_2.c) as hv.i
        }
    }

    /**
     * When not started, it only logs.
     */
    override fun stop() {
        val log = LoggerHolder.logger
        if (log.enabled) log.logger.log(Level.CONFIG, "stop AnrTracking")
        subscription?.let { ev.c_2.a(it) }
        subscription = null
    }
}
