package app.anr

import android.content.Context
import anrhandlers.AnrEventHandler
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Closeable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock

/**
 * Watches the main thread from a worker thread and, once it has not run the heartbeat for
 * killThresholdMs, records the event, optionally restarts the launcher activity and kills its own
 * process. Kills stop once dailyEventCounter.count reaches dailyLimit.
 */
class AnrKiller(
    private val context: Context,
    internal val configProvider: () -> AnrConfig,
    private val dailyEventCounter: DailyEventCounter,
    private val killEventSink: (Any?) -> Any?
) : Closeable {

    // Basic concurrency primitives
    private val running = AtomicBoolean(false)

    private val workerThread: HandlerThread by lazy {
        HandlerThread("AnrWorker").apply { start() }
    }

    /**
     * Worker handler bound to [workerThread].
     *
     * Executes periodic main-thread probes without blocking the main thread.
     */
    internal val workerHandler by lazy {
        Handler(workerThread.looper)
    }

    /** Handler bound to the main thread used to inject the heartbeat probe. */
    internal val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Heartbeat posted to the main thread.
     *
     * It records `SystemClock.uptimeMillis()` when executed and notifies waiters.
     * The worker thread waits up to 500 ms and computes elapsed time
     * between posting and execution to estimate “main-thread blocked time”.
     */
    internal val heartbeat = Heartbeat()

    /**
     * Must stay reentrant: ResponseCheckTask holds it while calling stopMonitoring, which takes it
     * again. It also keeps a stop from interleaving with a probe that is deciding between kill and
     * reschedule.
     */
    internal val lock = ReentrantLock()

    /**
     * Optional trigger used by [StartMode.DEFERRED].
     *
     * If provided, monitoring startup is delayed until the trigger completes.
     */
    @Volatile
    var startupTrigger: Job? = null

    /** Job of the coroutine launched by [startMonitoring]. */
    var job: Job? = null

    /**
     * Reusable task (parameterless) executed by [workerHandler].
     *
     * It posts [heartbeat] to the main thread, waits for it, and decides whether
     * to kill or to reschedule itself with a dynamic delay.
     */
    private val checkTask by lazy { ResponseCheckTask(this) }

    fun startMonitoring(scope: CoroutineScope) {
        job = scope.launch { startMonitoringInternal() }
    }

    /**
     * Config is re-read at each guard. Returns without starting when disabled, when the daily kill
     * count already reached dailyLimit, or in DEFERRED mode with no trigger set.
     */
    private suspend fun startMonitoringInternal() {
        val log = LoggerHolder.logger
        // guard: enabled
        if (!configProvider().enabled) {
            if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] Disabled by config")
            return
        }
        // guard: daily limit
        if (dailyEventCounter.count >= configProvider().dailyLimit) {
            if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] Disabled by daily limit")
            return
        }
        if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] try to start...")

        // deferred startup gate
        if (configProvider().mode == StartMode.DEFERRED) {
            if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] mode DEFERRED await trigger...")
            val trigger = startupTrigger
            if (trigger == null) {
                if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] StartupTrigger not provided")
                return
            }
            // Monitoring starts only after this call returns.
            trigger.join()
        }

        // only start once
        if (running.compareAndSet(false, true)) {
            if (log.enabled) log.logger.log(Level.INFO, "[AnrKiller] Start watching")
            // reset heartbeat baseline
            heartbeat.lastBeatMs.set(SystemClock.uptimeMillis())
            // kick off main-thread probe loop on worker looper
            workerHandler.post(checkTask)
        } else {
            if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] Already running")
        }
    }

    /**
     * Only the call that flips running from true to false clears the queues. A heartbeat still
     * waiting on the main queue is dropped as well.
     */
    fun stopMonitoring() {
        if (running.compareAndSet(true, false)) {
            lock.withLock {
                // stop worker callbacks and heartbeat callbacks
                workerHandler.removeCallbacksAndMessages(null)
                mainHandler.removeCallbacks(heartbeat)
                val log = LoggerHolder.logger
                if (log.enabled) log.logger.log(Level.INFO, "[AnrKiller] Stop watching")
            }
        }
    }

    /**
     * Example: last beat at 10_000, now 15_200, so 5_200 ms blocked.
     */
    fun getBlockedTime() = SystemClock.uptimeMillis() - heartbeat.lastBeatMs.get()

    /** How long the main thread has been blocked, as the kill event reports it. */
    fun timeoutMs(): Long = getBlockedTime()

    /** Records the kill event for the report SettingsFactory kind 0 builds. */
    internal val onAnr: AnrEventHandler get() = killEventSink

    /**
     * The daily limit is checked again because the count may have grown since startup. On that
     * early return nothing restarts monitoring.
     */
    internal fun killAppProcess() {
        val log = LoggerHolder.logger
        if (log.enabled) {
            log.logger.log(Level.SEVERE, "[AnrKiller]==============Process kill threshold reached [${getBlockedTime()}ms]===============")
        }
        // daily limit
        if (dailyEventCounter.count >= configProvider().dailyLimit) {
            if (log.enabled) log.logger.log(Level.INFO, "[AnrKiller] Daily limit reached")
            return
        }

        // Counted before the save, so a failed or timed-out save still uses up one of the day's
        // kills.
        dailyEventCounter.count++
        if (log.enabled) log.logger.log(Level.FINE, "[AnrKiller] anrKillDailyEvents incremented [${dailyEventCounter.count}]")

        try {
            try {
                // The save runs on its own thread with a 100 ms budget. A hung save lands in the
                // catch below instead of holding the kill back.
                pingMainThread { SettingsFactory(this, 0)() }
            } catch (t: Exception) {
                if (log.enabled) log.logger.log(Level.SEVERE, "[AnrKiller] event save failure ${t.javaClass.simpleName} [${getBlockedTime()}ms]")
            }
        } finally {
            // In finally, so the restart attempt and the kill also happen when the save throws
            // something other than Exception.
            restartActivity()
            if (log.enabled) log.logger.log(Level.INFO, "[AnrKiller] Hard Kill Process [${getBlockedTime()}ms]")
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Best-effort restart of the launcher activity, issued right before the process is killed.
     *
     * This is guarded by config.
     */
    private fun restartActivity() {
        val log = LoggerHolder.logger
        // feature flag: restart activity
        val cfg = configProvider()
        if (!cfg.restartActivity) {
            if (log.enabled) log.logger.log(Level.INFO, "[AnrKiller] restartActivity skipped by config")
            return
        }
        if (log.enabled) log.logger.log(Level.INFO, "[AnrKiller] restartActivity()")
        // Does nothing when the package has no launch intent or the intent has no component.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.let {
            val restartIntent = Intent.makeRestartActivityTask(it)
            context.startActivity(restartIntent)
        }
    }

    /**
     * Runs [task] on a separate thread and waits up to [waitTime] ms for it,
     * then sleeps for whatever is left of [waitTime].
     *
     * @param waitTime time budget in milliseconds
     */
    private fun pingMainThread(waitTime: Long = 100, task: () -> Unit) {
        val startTime = SystemClock.uptimeMillis()
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit { task() }
        try {
            future.get(waitTime, TimeUnit.MILLISECONDS)
            val pingTime = waitTime - (SystemClock.uptimeMillis() - startTime)
            if (pingTime > 0) {
                Thread.sleep(pingTime)
            }
        } catch (e: Exception) {
            future.cancel(true)
            throw e
        } finally {
            executor.shutdownNow()
        }
    }

    override fun close() {
        workerThread.quitSafely()
    }

    /**
     * Main-thread heartbeat: stores the time it last ran and wakes up threads waiting on it.
     */
    inner class Heartbeat : Runnable {
        val lastBeatMs = AtomicLong(SystemClock.uptimeMillis())

        /**
         * Synchronized because notifyAll needs this object's monitor. The worker waits on the same
         * object.
         */
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @Synchronized
        override fun run() {
            lastBeatMs.set(SystemClock.uptimeMillis())
            (this as Object).notifyAll()
        }
    }
}
