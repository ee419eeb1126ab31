/*
 * post hands each state code to the current listener, which is read once per call; with no
 * listener set, the code is dropped.
 */
package rewarded

/**
 * Where a shown rewarded ad reports its states (0 loaded, 3 shown, 5 clicked, 6 rewarded, 4 closed,
 * 7 failed); the controller listens.
 */
class RewardedCallbacks {
    @Volatile
    var listener: ((Int) -> Unit)? = null

    fun post(state: Int) {
        listener?.invoke(state)
    }
}
