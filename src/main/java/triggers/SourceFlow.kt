/*
 * Turns source results into String trigger data, passing on only successful results whose value
 * differs, ignoring case, from the trigger's stored source. A changed value is written to
 * sourceStorage before it is emitted. Non-success results and unchanged values produce nothing
 * downstream.
 */
package triggers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import logging.Loggers
import metrics.triggers.TriggerData
import source.SourceResult
import source.Success
import java.util.logging.Level

internal class SourceFlow(
    val upstream: SharedFlow<SourceResult>,
    val trigger: SourceTrigger,
) : Flow<TriggerData<String>> {
    override suspend fun collect(collector: FlowCollector<TriggerData<String>>) {
        // upstream is a SharedFlow, so this collection does not end on its own. Each collector
        // gets its own filter, but all of them read and write the same trigger storage.
        upstream.collect(SourceFilterCollector(collector, trigger))
    }

    class SourceFilterCollector(
        val downstream: FlowCollector<TriggerData<String>>,
        val trigger: SourceTrigger,
    ) : FlowCollector<SourceResult> {
        override suspend fun emit(value: SourceResult) {
            // Only a changed source is stored and passed on.
            val nextValue: TriggerData<String>? = when (value) {
                is Success -> {
                    // For example, a stored "Organic" and an incoming "organic" compare equal and
                    // are dropped, while an incoming "Paid" is stored and emitted.
                    if (!value.value.equals(trigger.sourceStorage.get(), ignoreCase = true)) {
                        // Storing before emitting means code that reads sourceStorage during the
                        // downstream emit already sees the new value.
                        trigger.sourceStorage.set(value.value)
                        TriggerData(value.value, null, null)
                    } else {
                        null
                    }
                }

                else -> null
            }

            // A null result covers both the non-success and the unchanged cases, so neither one is
            // logged.
            if (nextValue != null) {
                val log = Loggers.configLogger
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[ConfigTrigger] ${trigger.key} value change: $nextValue")
                }
                downstream.emit(nextValue)
            }
        }
    }
}
