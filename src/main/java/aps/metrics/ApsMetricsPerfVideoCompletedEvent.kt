/*
 * Timestamp-only metrics event; its value goes directly to ApsMetricsEvent.
 */
package aps.metrics

internal data class ApsMetricsPerfVideoCompletedEvent(
    val timestamp: Long,
) : ApsMetricsEvent(timestamp = timestamp)
