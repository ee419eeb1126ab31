/*
 * A metric value together with its session figure and optional relay figure.
 */
package metrics

data class MetricData<T : Any>(
    val realValue: T,
    val session: T,
    val sessionRelay: T?
)
