/*
 * Maps every Session from upstream to TriggerData holding its id, logs it at FINE under the owning
 * trigger's key, and passes it downstream. No session is filtered out at this stage.
 */
package triggers

import app.lifecycle.sessionrelay.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Loggers
import metrics.triggers.TriggerData
import java.util.logging.Level

internal class SessionIdFlow(
    val upstream: Flow<Session>,
    val trigger: SessionNsTrigger,
) : Flow<TriggerData<Int>> {
    override suspend fun collect(collector: FlowCollector<TriggerData<Int>>) {
        // A new mapping collector wraps the downstream for each collect call, so separate
        // collectors share no state.
        upstream.collect(SessionIdMapCollector(collector, trigger))
    }

    class SessionIdMapCollector(
        val downstream: FlowCollector<TriggerData<Int>>,
        val trigger: SessionNsTrigger,
    ) : FlowCollector<Session> {
        override suspend fun emit(value: Session) {
            // Emitted unconditionally, even when the id repeats the previous one.
            val sessionValueData = TriggerData<Int>(value.id, null, null)

            val log = Loggers.configLogger
            if (log.enabled) {
                log.logger.log(Level.FINE, "[ConfigTrigger] ${trigger.key} value change: $sessionValueData")
            }

            downstream.emit(sessionValueData)
        }
    }
}
