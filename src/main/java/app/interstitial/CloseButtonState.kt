package app.interstitial

class CloseButtonState {

    /**
     * Starts at 0; every published value is also logged through LogCallback(0).
     */
    val stateSubject: zv.a_2<Int> = zv.a_2.w(0)
    var primaryState = 7
    var secondaryState = 7

    init {
        val logCallback = LogCallback(0)
        stateSubject.s { logCallback(it) }
    }

    // maps an incoming trigger to the state published by the subject
    fun dispatchState(trigger: Int) {
        when (trigger) {
            0 -> {
                // Publishes 1 only if x() does not already report 1.
                if (stateSubject.x() != 1) {
                    stateSubject.b(1)
                }
            }
            3 -> {
                stateSubject.b(2)
            }
            4, 6 -> {
                stateSubject.b(4)
            }
            5 -> {
                stateSubject.b(3)
            }
            7 -> {
                // Publishes 0 only when neither primary nor secondary state is 0.
                if (primaryState != 0 && secondaryState != 0) {
                    stateSubject.b(0)
                } else {
                    stateSubject.b(1)
                }
            }
        }
    }

    fun setPrimaryState(state: Int) {
        primaryState = state

        // Primary changes dispatch only while the secondary state is 0 or 7, its initial value.
        if (secondaryState == 0 || secondaryState == 7) {
            dispatchState(state)
        }
    }
}
