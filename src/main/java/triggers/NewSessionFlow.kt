/*
 * Filters a session flow so that only sessions in the STARTED state reach the collector; sessions
 * in every other state are dropped silently.
 */
package triggers

import app.lifecycle.sessionrelay.Session
import app.lifecycle.sessionrelay.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewSessionFlow(val upstream: Flow<Session>) : Flow<Session> {
    override suspend fun collect(collector: FlowCollector<Session>) {
        // Collection is cold: each collect call starts a fresh collection of upstream with its own
        // filtering collector.
        upstream.collect(NewSessionFilterCollector(collector))
    }

    class NewSessionFilterCollector(val downstream: FlowCollector<Session>) : FlowCollector<Session> {
        override suspend fun emit(value: Session) {
            if (value.state == SessionState.STARTED) {
                downstream.emit(value)
            }
        }
    }
}
