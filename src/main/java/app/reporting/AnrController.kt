package app.reporting

import android.app.ActivityManager
import android.content.Context
import app.activity.activityParams
import app.analytics.EventDispatcher
import app.anr.AnrConfig
import app.anr.AnrDetectorAdapter
import app.anr.AnrReport
import app.anr.AnrTracker
import app.anr.AnrKiller
import app.anr.DailyEventCounter
import app.anr.NewAnrDetector
import app.safety.SafetyInfoV1Data
import com.lorrafen.analytics.event.Event
import kotlinx.coroutines.CoroutineScope

/**
 * The ANR hub: reports each main-thread stall as "ad_anr", kills the process when the main thread
 * stays blocked (recording "ad_force_kill"), and installs the uncaught-exception handler.
 */
class AnrController(context: Context, val anrReporter: AnrReporter, val config: AnrConfig = AnrConfig()) {

    /** The ad on screen, set by the ads while one shows. */
    @Volatile
    var safetyInfo: SafetyInfoV1Data? = null

    /** The main-thread monitor, or in the fallback mode the Rx watchdog; both report "ad_anr". */
    val detector = AnrDetectorAdapter(config.detectionMode, { NewAnrDetector(::reportAnr) },
        { AnrTracker(DailyEventCounter(context, "anr"), ::reportAnr, emptyList(), anrReporter, config) })

    private fun reportAnr(report: AnrReport) = anrReporter.reportAnr(report, safetyInfo, config.stackTraceEnabled)

    val killer = AnrKiller(context, { config }, DailyEventCounter(context, "anr_kill")) { reportForceKill() }

    fun start(scope: CoroutineScope) {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(AnrExceptionHandler(this, defaultHandler))
        detector.start()
        killer.startMonitoring(scope)
    }

    fun stop() {
        detector.stop()
        killer.stopMonitoring()
    }

    /** The "ad_anr" params, with issue "anr predetected" and never a stack trace. */
    private fun reportForceKill() {
        val event = Event.Builder("ad_force_kill")
        anrReporter.eventSink.appendCommonParams(event)
        anrReporter.extraSink.appendDeviceParams(event)
        safetyInfo?.appendSafetyParams(event) ?: event.putString("no", "type")
        activityParams(anrReporter.sessionTracker.appState).appendActivityParams(event)
        anrReporter.sessionTracker.sessionParams().appendSessionParams(event)
        event.putInt(Thread.activeCount(), "thread_count")
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        event.bundle.putBoolean("visible", info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
        event.putString("anr predetected", "issue")
        EventDispatcher.dispatch(event.build())
    }
}
