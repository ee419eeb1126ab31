package app.anr

import java.util.logging.Level
import kotlin.concurrent.withLock
import kotlin.system.measureTimeMillis

/**
 * Periodic probe scheduler executed on [AnrKiller.workerHandler].
 *
 * Algorithm:
 * 1) Post [AnrKiller.heartbeat] to the main thread.
 * 2) Synchronize on the heartbeat and `wait(500)`.
 * 3) Measure elapsed time `elapsedTime` spent waiting.
 * 4) If [AnrKiller.getBlockedTime] >= `killThresholdMs`, stop monitoring and trigger kill logic.
 * 5) Else reschedule itself with a **dynamic** delay `max(100, 500 - elapsedTime)` —
 *    this gently adapts cadence so that the real check period approximates 500 ms
 *    regardless of underlying wait jitter.
 */
internal class ResponseCheckTask(
    private val monitor: AnrKiller
) : Runnable {
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun run() {
        val log = LoggerHolder.logger
        with(monitor) {
            lock.withLock {
                var elapsedTime = 0L
                // The post happens while the worker holds the monitor. Heartbeat.run cannot notify
                // before wait() releases it, so the wakeup is not missed.
                synchronized(heartbeat) {
                    mainHandler.post(heartbeat)
                    val waitTime = measureTimeMillis {
                        (heartbeat as Object).wait(500L)
                    }
                    elapsedTime = waitTime
                }
                // When the daily limit stops killAppProcess, it returns and monitoring stays
                // stopped, since nothing is rescheduled.
                if (getBlockedTime() >= configProvider().killThresholdMs) {
                    stopMonitoring()
                    killAppProcess()
                } else {
                    // Example: wait returned after 120 ms, next run in 380 ms. If the heartbeat
                    // never ran, 500 ms elapsed and the delay floors at 100 ms.
                    if (log.enabled) log.logger.log(Level.CONFIG, "[AnrKiller] Main thread response [${getBlockedTime()}ms]")
                    // dynamic delay: subtract last elapsed from target interval
                    workerHandler.postDelayed(this@ResponseCheckTask, maxOf(100L, 500L - elapsedTime))
                }
            }
        }
    }
}
