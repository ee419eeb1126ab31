package app.anr

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock
import kotlin.system.measureTimeMillis

/**
 * Pings the main thread about every 500 ms and passes the lag to reportIfBlocked. PingRunnable
 * casts the monitor to NewAnrDetector, so that is the only subclass that works.
 */
abstract class MainThreadMonitor : AnrMonitor, Closeable {

    // Use a dedicated HandlerThread as the "worker" to schedule & own state.
    private val watchdogThread: HandlerThread by lazy {
        HandlerThread("").apply { start() }
    }

    private val workerHandler by lazy {
        Handler(watchdogThread.looper)
    }


    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Heartbeat posted to the main thread.
     *
     * It records `SystemClock.uptimeMillis()` when executed and notifies waiters.
     * The worker thread waits up to 500 ms and computes elapsed time
     * between posting and execution to estimate “main-thread blocked time”.
     */
    inner class Heartbeat : Runnable {
        val lastBeatMs = AtomicLong(SystemClock.uptimeMillis())

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @Synchronized
        override fun run() {
            lastBeatMs.set(SystemClock.uptimeMillis())
            (this as Object).notifyAll()
        }
    }

    internal val heartbeat = Heartbeat()

    private val lock = ReentrantLock()


    // Basic concurrency primitives
    private val running = AtomicBoolean(false)


    private val pingRunnable by lazy { PingRunnable(this) }

    override fun close() {
        watchdogThread.quitSafely()
    }

    /**
     * Unconditional, unlike start. Taking the lock lets a ping in progress finish rescheduling
     * before the queue is cleared, so it cannot re-post itself afterwards.
     */
    override fun stop() {
        lock.withLock {
            workerHandler.removeCallbacksAndMessages(null) // stop worker callbacks and heartbeat callbacks
            running.set(false)
            mainHandler.removeCallbacks(heartbeat)
        }
        val log = LoggerHolder.logger
        if (log.enabled) log.logger.log(Level.INFO, "[MainThreadMonitor] Stop watching")
    }

    /**
     * compareAndSet keeps a single ping loop. The baseline reset stops time before start from
     * being reported as a stall.
     */
    override fun start() {
        val log = LoggerHolder.logger
        if (running.compareAndSet(false, true)) {
            // only start once
            if (log.enabled) log.logger.log(Level.INFO, "[MainThreadMonitor] Start watching")
            heartbeat.lastBeatMs.set(SystemClock.uptimeMillis())
            workerHandler.post(pingRunnable)
        } else {
            if (log.enabled) log.logger.log(Level.FINE, "[MainThreadMonitor] Already running")
        }
    }

    /**
     * Reusable task (parameterless) executed by [workerHandler]
     *
     * It posts [heartbeat] to the main thread, waits for it, reports the measured
     * ping and reschedules itself with a dynamic delay.
     */
    private class PingRunnable(private val monitor: MainThreadMonitor) : Runnable {
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        override fun run() {
            with(monitor) {
                lock.withLock {
                    var elapsedTime = 0L
                    // Posting while holding the heartbeat monitor keeps the notify from happening
                    // before wait() starts, so an early beat is not missed.
                    synchronized(heartbeat) {
                        mainHandler.post(heartbeat) // 1) Post heartbeat
                        val waitTime = measureTimeMillis {
                            (heartbeat as Object).wait(500L) // 2) Wait until heartbeat executed
                        }
                        elapsedTime = waitTime
                    }
                    // Measured from the last beat, so a stall keeps growing across pings. Example:
                    // beat at 1_000, still blocked at 6_100, so 5_100.
                    val ping = SystemClock.uptimeMillis() - heartbeat.lastBeatMs.get()
                    (this as NewAnrDetector).reportIfBlocked(ping)
                    // dynamic delay: subtract last elapsed from target interval
                    workerHandler.postDelayed(this@PingRunnable, maxOf(100L, 500L - elapsedTime)) // 3) report it and wait next
                }
            }
        }
    }

}
