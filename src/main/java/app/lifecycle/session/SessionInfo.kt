package app.lifecycle.session

/**
 * A session's number and its state (101 started, 104 stopped).
 */
data class SessionInfo(val id: Int, val state: Int)
