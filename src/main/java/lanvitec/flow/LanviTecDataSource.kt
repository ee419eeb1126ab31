package lanvitec.flow

import lanvitec.session.Session
import kotlinx.coroutines.flow.Flow
import app.prefs.Option

/**
 * Adds session observation on top of the SessionTrackerSource contract.
 */
internal interface LanviTecDataSource : SessionTrackerSource {

    /**
     * Observes the current session, if any.
     */
    fun observeSessions(): Flow<Option<Session>>

}
