/*
 * Holds the ad load control types; the factory hands every retry strategy the same connection
 * manager and foreground source.
 */
package loadcontrol

import app.lifecycle.ForegroundSource
import connection.ConnectionManager

/** Whether an ad type is on, read once from its config. */
class AdsEnabledState(isEnabled: Boolean, log: Any)

/** Retries a failed load after each of the timeouts (ms) while connected and in the foreground. */
class LoadRetryStrategy(val timeouts: List<Long>, connectionManager: ConnectionManager, applicationTracker: ForegroundSource)

/** Makes the retry strategies of the ad types. */
class LoadRetryStrategyFactory(
    private val connectionManager: ConnectionManager,
    private val applicationTracker: ForegroundSource,
) {
    /**
     * Each call makes a new strategy with the timeouts as given, so listOf(1_000L, 5_000L) retries
     * after 1 s and then after 5 s.
     */
    fun create(timeouts: List<Long>) = LoadRetryStrategy(timeouts, connectionManager, applicationTracker)
}
