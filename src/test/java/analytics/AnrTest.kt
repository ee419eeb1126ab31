/*
 * Tests the ANR controller under Robolectric by moving the shadow clock while the main looper runs
 * nothing. The first test checks several things: a 1 s stall stays under the 2000 ms kill
 * threshold, a longer stall kills the process and stores an ad_anr event plus an ad_force_kill
 * event, and with the daily limit of 1 already used a further stall does not kill. The second test
 * checks that the fallback watchdog, with detection disabled, still stores an ad_anr event once
 * heartbeats stop for more than 5 s. Both tests wait until the event info config knows ad_anr
 * before they start.
 */
package analytics

import android.os.Looper
import android.os.Process
import anrmode.AnrDetectionMode
import app.anr.AnrConfig
import app.common.CommonParams
import app.device.DeviceParams
import app.reporting.AnrController
import app.reporting.AnrExceptionHandler
import app.reporting.AnrReporter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import core.CoreApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import session.SessionTracker

@RunWith(RobolectricTestRunner::class)
class AnrTest {

    /** Keeps the main thread from running anything for [ms], while the clock goes on. */
    private fun stall(ms: Int) = repeat(ms / 100) { ShadowSystemClock.advanceBy(Duration.ofMillis(100)); Thread.sleep(100) }

    @Test
    fun stallReportedKillerWithinLimitHandlerInstalled() {
        val app = RuntimeEnvironment.getApplication()
        // Creates the core instance for this application before Analytics and the reporter use it.
        CoreApi.instanceHolder.get(app)
        val analytics = Analytics(app).also { Analytics.instance = it }
        // Waits up to about 2 s, idling the main looper so the config load can deliver, until
        // ad_anr has event info and its events will be stored.
        repeat(200) { if (analytics.eventInfo.eventInfo("ad_anr") == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val reporter = AnrReporter(CommonParams(app), DeviceParams(app), SessionTracker(app))
        // Kill threshold is 2000 ms with one kill allowed per day, which the second part of the
        // test relies on.
        val controller = AnrController(app, reporter, AnrConfig(dailyLimit = 1, killThresholdMs = 2000))
        // Drops kills recorded by earlier tests so wasKilled reflects only this controller.
        ShadowProcess.clearKilledProcesses()
        controller.start(GlobalScope)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is AnrExceptionHandler)
        val killer = controller.killer
        // 1000 ms is below the 2000 ms threshold, so no kill yet.
        stall(1000)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        // A 4600 ms stall passes the threshold, so the killer ends the process.
        stall(4600)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // Gives the reporter time to write the events before the store is read.
        Thread.sleep(300)
        // The batch is read on the io scheduler and the test blocks for the result.
        val stored = Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
        val anr = stored.last { it.name == "ad_anr" }.params
        // The params string is the failure message, so a missing key shows the whole payload.
        assertTrue(anr, listOf("stacktrace", "thread_count", "app_version", "device_model", "session_id").all { it in anr })
        assertTrue(stored.any { it.name == "ad_force_kill" && "anr predetected" in it.params })

        // After the daily limit of 1 has been used, a new round of monitoring with a stall above
        // the threshold must not kill again.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowProcess.clearKilledProcesses()
        killer.startMonitoring(GlobalScope)
        stall(2500)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun fallbackWatchdogReportsStall() {
        val app = RuntimeEnvironment.getApplication()
        CoreApi.instanceHolder.get(app)
        val analytics = Analytics(app).also { Analytics.instance = it }
        repeat(200) { if (analytics.eventInfo.eventInfo("ad_anr") == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val reporter = AnrReporter(CommonParams(app), DeviceParams(app), SessionTracker(app))
        // Detection is disabled but FALLBACK mode is chosen, so the watchdog alone must produce
        // the report.
        val controller = AnrController(app, reporter, AnrConfig(enabled = false, detectionMode = AnrDetectionMode.FALLBACK))
        controller.start(GlobalScope)
        // Heartbeats run while the main looper is idled, then stop for longer than 5 s.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        // Re-reads the stored events on each call, since the report arrives during the polling
        // below.
        val stored = { Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet() }
        // While heartbeats were running, no stall was reported.
        assertFalse(stored().any { it.name == "ad_anr" })
        // No looper idling for 5 s stops the heartbeats for longer than the watchdog allows.
        Thread.sleep(5000)
        // Polls for up to another 5 s for the ad_anr event to be stored.
        repeat(50) { if (stored().none { it.name == "ad_anr" }) Thread.sleep(100) }
        // Stopped before the final read so the watchdog does not keep running after the test.
        controller.stop()
        val anr = stored().last { it.name == "ad_anr" }.params
        assertTrue(anr, listOf("stacktrace", "thread_count", "session_id").all { it in anr })
    }
}
