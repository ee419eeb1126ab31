/*
 * Models relay sessions as an id plus a two-value state, with a provider that gives the current
 * session and its changes.
 */
package app.lifecycle.sessionrelay

import kotlinx.coroutines.flow.Flow

/** A relay session: its number and its state. */
data class Session(val id: Int, val state: SessionState)

enum class SessionState { STARTED, STOPPED }

/**
 * The current relay session and the flow of its changes, the current one first.
 */
interface SessionStateProvider {
    fun getSession(): Session

    fun getSessionFlow(): Flow<Session>
}
