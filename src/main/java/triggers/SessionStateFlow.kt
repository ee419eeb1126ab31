/*
 * Passes on only SessionInfo values whose state equals 101 and drops all others.
 */
package triggers

import app.lifecycle.session.SessionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionStateFlow(val upstream: Flow<SessionInfo>) : Flow<SessionInfo> {
    override suspend fun collect(collector: FlowCollector<SessionInfo>) {
        // Each collect call wraps the downstream in a new filter, so collectors do not affect one
        // another.
        upstream.collect(SessionStateFilterCollector(collector))
    }

    class SessionStateFilterCollector(val downstream: FlowCollector<SessionInfo>) : FlowCollector<SessionInfo> {
        override suspend fun emit(value: SessionInfo) {
            if (value.state == 101) {
                downstream.emit(value)
            }
        }
    }
}
