/*
 * Starts one of two lazily created ANR detectors, chosen by the current mode, and stops them
 * again. The atomic started flag makes start and stop alternate, so a repeated start or stop does
 * nothing. Stop shuts down every detector that has been created, not only the one for the current
 * mode. If mode changes between runs, a detector started earlier is still stopped.
 */
package app.anr

import anrhandlers.FallbackDetectorFactory
import anrhandlers.PrimaryDetectorFactory

import anrlog.AnrLog

import anrmode.AnrDetectionMode

import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

import org.jetbrains.annotations.NotNull

/** Starts the detector chosen by [mode] and stops whichever detectors were created. */
class AnrDetectorAdapter(
    initialMode: AnrDetectionMode,
    primaryFactory: PrimaryDetectorFactory,
    fallbackFactory: FallbackDetectorFactory
) : AnrDetector {

    /**
     * Built on first access to value. Stop checks isInitialized so that it never creates a
     * detector only to stop it.
     */
    @NotNull
    val primaryDetector: Lazy<*> = lazy(com.applovin.mediation.adapters.q_2(primaryFactory, 1))

    @NotNull
    val fallbackDetector: Lazy<*> = lazy(androidx.room.coroutines.a_2(fallbackFactory, 2))

    /**
     * True between a successful start and the next successful stop.
     */
    @NotNull
    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)

    /**
     * Read only inside start, so a change takes effect on the next start after a stop. The stop
     * log prints the value current at that moment.
     */
    @Volatile
    @NotNull
    @JvmField
    var mode: AnrDetectionMode = initialMode

    override fun start() {
        // Only the call that flips false to true goes on. Concurrent or repeated starts return
        // here.
        if (!started.compareAndSet(false, true)) return

        // Ordinal 0 picks the primary detector and 1 picks the fallback. Reading value here is
        // what builds the chosen detector the first time.
        val detector: AnrDetector = when (mode.ordinal) {
            0 -> primaryDetector.value as AnrDetector
            1 -> fallbackDetector.value as AnrDetector
            else -> throw NoWhenBranchMatchedException()
        }
        detector.start()

        val log = AnrLog.LOG
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[AnrDetectorAdapter] Start $mode")
        }
    }

    override fun stop() {
        // Only the call that flips true to false stops anything.
        if (!started.compareAndSet(true, false)) return
        if (primaryDetector.isInitialized()) {
            (primaryDetector.value as AnrDetector).stop()
        }
        if (fallbackDetector.isInitialized()) {
            (fallbackDetector.value as AnrDetector).stop()
        }

        val log = AnrLog.LOG
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[AnrDetectorAdapter] Stop $mode")
        }
    }
}
