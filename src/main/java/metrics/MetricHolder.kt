/*
 * Read access to a metric's current data and its observable state flow.
 */
package metrics

import kotlinx.coroutines.flow.MutableStateFlow

internal interface MetricHolder<R : Any> {

    fun getStateFlow(): MutableStateFlow<MetricData<R>>

    fun getMetric(): MetricData<R>
}
