/*
 * Carries only a timestamp, passed straight to the ApsMetricsEvent base.
 */
package aps.metrics

internal data class ApsMetricsPerfAdClickEvent(
    val timestamp: Long,
) : ApsMetricsEvent(timestamp = timestamp)
