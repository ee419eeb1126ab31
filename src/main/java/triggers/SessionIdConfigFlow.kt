/*
 * Turns each SessionInfo from upstream into TriggerData carrying the session id in its first slot,
 * logs the change when the config logger is on, and forwards it. The trigger is used only for its
 * key in the log line.
 */
package triggers

import app.lifecycle.session.SessionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Loggers
import metrics.triggers.TriggerData
import java.util.logging.Level

internal class SessionIdConfigFlow(
    val upstream: Flow<SessionInfo>,
    val trigger: SessionTrigger,
) : Flow<TriggerData<Int>> {
    override suspend fun collect(collector: FlowCollector<TriggerData<Int>>) {
        upstream.collect(SessionIdConfigCollector(collector, trigger))
    }

    class SessionIdConfigCollector(
        val downstream: FlowCollector<TriggerData<Int>>,
        val trigger: SessionTrigger,
    ) : FlowCollector<SessionInfo> {
        override suspend fun emit(value: SessionInfo) {
            // Only the first slot is filled and the other two stay null, so a session with id 7
            // becomes TriggerData(7, null, null).
            val sessionValueData = TriggerData<Int>(value.id, null, null)

            val log = Loggers.configLogger
            // Checking enabled first means the message string is only built when logging is on.
            if (log.enabled) {
                log.logger.log(Level.FINE, "[ConfigTrigger] ${trigger.key} value change: $sessionValueData")
            }

            downstream.emit(sessionValueData)
        }
    }
}
