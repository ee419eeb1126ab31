package lanvitec.flow

import ads.session.SessionState
import kotlinx.coroutines.flow.Flow

/**
 * Where the controller hears of sessions.
 */
interface SessionTrackerSource {
    fun observeSessions(): Flow<SessionState>
}
