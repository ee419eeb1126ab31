/*
 * Counts shows under a key built from the current session id, so each new session starts from 0.
 */
package interstitiallimits

import counters.AdsCounterStorage
import session.SessionTracker

/** Allows at most threshold interstitials in one session (0: no limit); shows are counted per session. */
class SessionLimiter(
    private val threshold: Int,
    private val storage: AdsCounterStorage,
    private val sessionTracker: SessionTracker,
) {
    private fun key() = "interstitial_session_" + sessionTracker.getSession().id

    /**
     * With threshold 3, counts 0 to 2 allow a show and a count of 3 limits it.
     */
    fun isLimited(): Boolean = threshold > 0 && storage.get(key()) >= threshold

    fun record() = storage.put(key(), storage.get(key()) + 1)
}
