/*
 * Declares a contract with no members, and a wrapper that turns the session tracker's observed
 * states into a flow of SessionState.
 */
package lanvitec.flow

import ads.session.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import session.SessionTracker

/**
 * The session tracker's contract that LanviTecDataSource builds on; nothing more is called of it.
 */
interface SessionTrackerSource

/**
 * Where the controller hears of sessions: the app's session states (101 a new session, 104 its end).
 */
class SessionStates(private val tracker: SessionTracker) {
    /**
     * Each tracker state is wrapped in a SessionState, one for one and in order.
     */
    fun observeSessions(): Flow<SessionState> = tracker.observeState().map { SessionState(it) }
}
