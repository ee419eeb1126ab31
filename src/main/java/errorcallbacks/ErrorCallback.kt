/*
 * Provides two error handlers that log a failed subscription at SEVERE through AnalyticsModules.
 * Each class has a fixed label, and both share one private logging function.
 */
package errorcallbacks

import analytics.AnalyticsModules
import java.util.logging.Level

/** Logs a failed ad event subscription (kind 1: the session's events). */
class ErrorCallback(private val kind: Int) : (Throwable) -> Unit {
    /**
     * Always logs under the "session events" label.
     */
    override fun invoke(error: Throwable) = log(AnalyticsModules, "session events", error)
}

/** Logs a failed ad event subscription (kind 2: the post-bids' events). */
class FailureCallback(private val kind: Int) : (Throwable) -> Unit {
    /**
     * Always logs under the "post-bid events" label.
     */
    override fun invoke(error: Throwable) = log(AnalyticsModules, "post-bid events", error)
}

private fun log(log: AnalyticsModules, what: String, error: Throwable) {
    // Only the message is logged, without the stack trace. A null message shows as "null".
    if (log.isEnabled) log.logger.log(Level.SEVERE, "Ad $what failed: ${error.message}")
}
