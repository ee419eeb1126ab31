/*
 * Runs one ad's load cycle behind a mutex that guards running, ad and destroyed. start returns the
 * held ad, joins a running load, or starts a new one in scope. The load retries with the settings'
 * delays until an ad arrives or the delays run out. The load runs outside the lock, so stop, reset
 * and destroy can act while it is under way, and a caller awaiting a cancelled load gets
 * Failure("stopped").
 */
package app.cycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** What start() gives: the loaded ad, or why there is none. */
sealed class StartResult<out AdT> {
    data class Success<AdT>(val value: AdT) : StartResult<AdT>()

    data class Failure(val reason: String) : StartResult<Nothing>()
}

/**
 * One ad's load cycle: start() loads an ad (retrying after each failure with the settings' delays)
 * unless one is held; stop ends a running load, reset drops the held ad, destroy does both for good.
 */
class LoadCycleController<AdT : Any, ParamsT, SettingsT : app.settings.LoadSettings>(
    private val scope: CoroutineScope,
    private val settings: SettingsT,
    private val params: () -> ParamsT,
    private val loader: suspend (ParamsT) -> AdT?,
    private val release: (AdT) -> Unit,
) {
    private val mutex = Mutex()
    /**
     * The active load, shared by concurrent start calls so that at most one load is active at a
     * time.
     */
    private var running: kotlinx.coroutines.Deferred<StartResult<AdT>>? = null
    private var destroyed = false

    /** The ad held since the last successful load, until reset. */
    @Volatile
    var ad: AdT? = null
        private set

    suspend fun start(): StartResult<AdT> {
        val load = mutex.withLock {
            // A return inside withLock leaves start with the mutex released.
            if (destroyed) return StartResult.Failure("destroyed")
            ad?.let { return StartResult.Success(it) }
            // A finished Deferred is not reused, so after a Failure the next start begins a fresh
            // load.
            running?.takeIf { it.isActive } ?: scope.async { loadWithRetries() }.also { running = it }
        }
        return try {
            load.await()
        } catch (e: CancellationException) {
            StartResult.Failure("stopped")
        }
    }

    private suspend fun loadWithRetries(): StartResult<AdT> {
        var attempt = 0
        while (true) {
            // A loader that throws or returns null counts as a failed attempt.
            val loaded = runCatching { loader(params()) }.getOrNull()
            if (loaded != null) {
                ad = loaded
                return StartResult.Success(loaded)
            }
            val delays = settings.retryDelaysMillis
            // The delays are read fresh on each attempt. For example, with retryDelaysMillis
            // [1000, 5000] a load tries up to three times, waiting 1 s and then 5 s, and the third
            // failure returns "no fill". An empty list gives a single try.
            if (attempt >= delays.size) return StartResult.Failure("no fill")
            delay(delays[attempt++])
        }
    }

    suspend fun stop(force: Boolean) {
        mutex.withLock { if (force) running?.cancel() }
    }

    suspend fun awaitStop(force: Boolean) {
        // Waits outside the lock for the current load to end, without cancelling it.
        mutex.withLock { running }?.join()
    }

    /** Drops the held ad, so the next start loads a new one. */
    suspend fun reset() {
        mutex.withLock {
            // The held ad is released and cleared under the lock, so a concurrent start cannot
            // return it after release.
            ad?.let(release)
            ad = null
        }
    }

    suspend fun destroy() {
        // Cancels any running load, then releases the held ad, then marks the controller destroyed
        // so later starts fail. Each step takes the lock on its own.
        stop(true)
        reset()
        mutex.withLock { destroyed = true }
    }
}
