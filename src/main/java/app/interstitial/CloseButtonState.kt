/*
 * Holds the close button state in a BehaviorSubject seeded with 0 and logs every published value
 * through LogCallback kind 0, so the values 0 to 4 appear as IDLE, CACHED, SHOWN, CLICKED and
 * CLOSED. Triggers arrive either directly through dispatchState or through setPrimaryState, which
 * lets them through only when secondaryState allows.
 */
package app.interstitial

import io.reactivex.rxjava3.subjects.BehaviorSubject

class CloseButtonState {

    val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    @JvmField var primaryState = 7
    var secondaryState = 7

    init {
        val logCallback = LogCallback(0)
        // Because the subject has a default value, this subscription logs 0 as IDLE right away.
        stateSubject.subscribe { logCallback(it) }
    }

    // maps an incoming trigger to the state published by the subject
    fun dispatchState(trigger: Int) {
        // Triggers without a branch, such as 1 or 2, publish nothing.
        when (trigger) {
            0 -> {
                if (stateSubject.value != 1) {
                    stateSubject.onNext(1)
                }
            }
            3 -> {
                stateSubject.onNext(2)
            }
            4, 6 -> {
                stateSubject.onNext(4)
            }
            5 -> {
                stateSubject.onNext(3)
            }
            7 -> {
                // With both fields at their initial 7 this publishes 0, and if either field is 0
                // it publishes 1.
                if (primaryState != 0 && secondaryState != 0) {
                    stateSubject.onNext(0)
                } else {
                    stateSubject.onNext(1)
                }
            }
        }
    }

    fun setPrimaryState(state: Int) {
        primaryState = state

        // For example, with secondaryState 7, setPrimaryState(3) publishes 2. With secondaryState
        // 5 the value is stored but nothing is published.
        if (secondaryState == 0 || secondaryState == 7) {
            dispatchState(state)
        }
    }
}
