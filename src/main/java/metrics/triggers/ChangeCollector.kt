/*
 * Passes each new metric snapshot to the trigger's compute, with values equal to the previous
 * snapshot's replaced by null, and emits any non-null result downstream.
 */
package metrics.triggers

import java.util.logging.Level
import kotlinx.coroutines.flow.FlowCollector
import logs.Loggers
import metrics.MetricData

internal class ChangeCollector<M : Any, T : Any>(
    private val trigger: BaseMetricTrigger<M, T>,
    private var previous: MetricData<M>,
    private val collector: FlowCollector<TriggerData<T>>
) : FlowCollector<MetricData<M>> {

    override suspend fun emit(value: MetricData<M>) {
        onChange(value)
    }

    private suspend fun onChange(value: MetricData<M>) {
        val data = trigger.compute(
            trigger.valueIfChanged(previous.realValue, value.realValue),
            trigger.valueIfChanged(previous.session, value.session),
            trigger.valueIfChanged(previous.sessionRelay, value.sessionRelay)
        )
        // A null result emits nothing, yet previous still advances to this snapshot.
        if (data == null) {
            previous = value
            return
        }
        collector.emit(data)
        val logger = Loggers.DEFAULT
        if (logger.isEnabled) {
            logger.logger.log(Level.FINE, "[ConfigTrigger] ${trigger.key} value change: $data")
        }
        // Set after emit, so if emit throws, previous keeps the older snapshot.
        previous = value
    }
}
