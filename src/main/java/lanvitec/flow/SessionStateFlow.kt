/*
 * Wraps a SessionState flow so that each collector receives only entries whose state is 101,
 * through SessionStateFilterCollector.
 */
package lanvitec.flow

import ads.session.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SessionStateFlow(
    private val source: Flow<SessionState>
) : Flow<SessionState> {

    override suspend fun collect(collector: FlowCollector<SessionState>) {
        source.collect(SessionStateFilterCollector(downstream = collector))
    }

}
