/*
 * Turns main-thread ping times measured by MainThreadMonitor into at most one AnrReport per stall,
 * sent to the batch router with the main thread's stack.
 */
package app.anr

import android.os.Looper
import android.os.SystemClock
import app.reporting.BatchEventRouter
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level

class NewAnrDetector(private val callback: BatchEventRouter
) : MainThreadMonitor() {
    private val lastReportedBeat = AtomicLong(0L)

    fun reportIfBlocked(pingTime: Long) {
        val log = LoggerHolder.logger
        if (pingTime >= 5000L) {
            // A matching heartbeat time means this stall was already reported: with the last beat
            // at 10000, pings at 15100 and 15600 report once.
            if (lastReportedBeat.get() != heartbeat.lastBeatMs.get()) {
                lastReportedBeat.set(heartbeat.lastBeatMs.get())
                val blockedMs = SystemClock.uptimeMillis() - heartbeat.lastBeatMs.get()
                val mainStack = Looper.getMainLooper().thread.stackTrace
                callback(AnrReport(blockedMs, mainStack))
                if (log.enabled) log.logger.log(Level.WARNING, "[NewAnrDetector] ANR detected! Event sent. [${pingTime}ms]")
            }
        } else {
            if (log.enabled) log.logger.log(Level.CONFIG, "[NewAnrDetector] MainThread ping [${pingTime}ms]")
        }
    }

}
