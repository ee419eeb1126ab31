/*
 * Collects the metric's state flow through a ChangeCollector seeded with the current value. A
 * StateFlow first replays that value, so the first compute call usually gets null for all three
 * values.
 */
package metrics.triggers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import metrics.MetricData

internal class MapChangesCollector<M : Any, T : Any>(
    private val source: StateFlow<MetricData<M>>,
    private val trigger: BaseMetricTrigger<M, T>
) {
    suspend operator fun invoke(
        collector: FlowCollector<TriggerData<T>>
    ) {
        var lastValue = source.value
        source.collect(
            ChangeCollector(
                trigger = trigger,
                previous = lastValue,
                collector = collector
            )
        )
    }
}
