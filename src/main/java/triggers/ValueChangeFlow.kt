/*
 * Flow that wraps each Int from the source in TriggerData with only the lifetime slot set, logs it
 * when the config-trigger logger is enabled, and passes it downstream. Each collect subscribes to
 * the source again.
 */
package triggers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logs.Loggers
import metrics.triggers.TriggerData
import java.util.logging.Level

internal class ValueChangeFlow(
    private val source: Flow<Int>,
    private val owner: DayTrigger
) : Flow<TriggerData<Int>> {
    override suspend fun collect(collector: FlowCollector<TriggerData<Int>>) {
        source.collect(ValueChangeCollector(collector, owner))
    }

    private class ValueChangeCollector(
        private val downstream: FlowCollector<TriggerData<Int>>,
        private val owner: DayTrigger
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Session and relay stay null, so 4 becomes TriggerData(4, null, null).
            val item = TriggerData(value, null, null)
            val logger = Loggers.configTrigger
            if (logger.enabled) {
                logger.logger.log(Level.FINE, "[ConfigTrigger] ${owner.key} value change: $item")
            }
            downstream.emit(item)
        }
    }
}
