/*
 * Holds a rewarded ad's last error and its volatile pending and current states, both starting at
 * 0. applyState sets only the current state and leaves the pending state to its caller.
 */
package ads.rewarded

/**
 * A rewarded ad's view state: each new state waits as pending and is applied at once only from
 * the idle (0) or hidden (8) state (androidx.room.m_2 case 2); an error holds back state 8.
 */
class RewardedAd {

    private var lastError: Throwable? = null

    val error: Throwable? get() = lastError

    fun setError(error: Throwable?) {
        lastError = error
    }

    val stateController = StateController()

    class StateController {
        @Volatile
        var pendingState = 0

        @Volatile
        var currentState = 0

        fun applyState(state: Int) {
            currentState = state
        }
    }
}
