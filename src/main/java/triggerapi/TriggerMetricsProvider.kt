/*
 * Declares what a config request pulls in: the fired triggers (suspending and nullable), the
 * product metrics (nullable), and a suspend hook for when sending fails.
 */
package triggerapi

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The fired triggers and product metrics that a config request carries.
 */
interface TriggerMetricsProvider {
    suspend fun getTriggered(withReset: Boolean): JsonArray?

    fun getMetrics(): JsonObject?

    /** The request could not be sent: what was pending is dropped. */
    suspend fun onNoInternetError()
}
