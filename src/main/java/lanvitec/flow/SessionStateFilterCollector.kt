/*
 * Passes a SessionState downstream only when its state field equals 101; every other state is
 * dropped without emitting.
 */
package lanvitec.flow

import ads.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

internal class SessionStateFilterCollector(
    private val downstream: FlowCollector<SessionState>
) : FlowCollector<SessionState> {

    override suspend fun emit(value: SessionState) {
        if (value.state == 101) {
            downstream.emit(value)
        }
    }

}
