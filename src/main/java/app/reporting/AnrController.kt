/*
 * Wires the ANR pieces to one config and one reporter. Those pieces are a detector chosen by the
 * config's detection mode, a killer with its own daily counter, and a store of the ad on screen
 * that ANR reports include. start runs the startup task, then the detector, then the killer's
 * monitoring on the given scope; stop halts the detector and the killer.
 */
package app.reporting

import android.content.Context
import app.anr.AnrConfig
import app.anr.AnrDetectorAdapter
import app.anr.AnrReport
import app.anr.AnrTracker
import app.anr.AnrKiller
import app.anr.DailyEventCounter
import app.anr.EventProcessor
import app.anr.ReportingFactory
import app.anr.NewAnrDetector
import app.safety.SafetyInfoStore
import kotlinx.coroutines.CoroutineScope

/**
 * The ANR hub: reports each main-thread stall as "ad_anr", kills the process when the main thread
 * stays blocked (recording "ad_force_kill"), and installs the uncaught-exception handler.
 */
class AnrController(context: Context, val anrReporter: AnrReporter, val config: AnrConfig = AnrConfig()) {

    /**
     * Reports read the ad on screen from here at the moment they are sent.
     */
    val safetyInfoStore = SafetyInfoStore(context)

    /** The ad formats' controllers, asked for the ad on screen by BatchEventRouter kind 0 (none registers yet). */
    val adTypeControllers = emptyList<EventProcessor>()

    /** The main-thread monitor, or in the fallback mode the Rx watchdog; both report "ad_anr". */
    val detector = AnrDetectorAdapter(config.detectionMode, { LazyFactory(this, 0)() as NewAnrDetector },
        { AnrTracker(DailyEventCounter(context, "anr"), ReportingFactory(this), adTypeControllers, anrReporter, config) })

    /** The fallback watchdog's report; the main-thread monitor's goes through BatchEventRouter kind 0. */
    internal fun reportAnr(report: AnrReport) = anrReporter.reportAnr(report, safetyInfoStore.safetyInfo, config.stackTraceEnabled)

    /**
     * Reads the config through a lambda, so it always sees this controller's config. Kills are
     * counted apart from ANRs, under "anr_kill".
     */
    val killer = AnrKiller(context, { config }, DailyEventCounter(context, "anr_kill"), ForceKillReporter(this, 0))

    fun start(scope: CoroutineScope) {
        StartupTask(this, 0).run()
        detector.start()
        killer.startMonitoring(scope)
    }

    fun stop() {
        detector.stop()
        killer.stopMonitoring()
    }
}
