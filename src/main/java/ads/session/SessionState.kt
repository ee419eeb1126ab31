package ads.session

/**
 * A session event: 101 is a new session.
 */
data class SessionState(val state: Int)
