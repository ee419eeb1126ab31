/*
 * Translates inner view states into ad states published through a BehaviorSubject that starts at 0
 * and is observed from construction on. The top and bottom visibilities are stored so that inner
 * state 8 resolves to 1 when either area is visible and to 0 otherwise.
 */
package ads.rewarded

import android.view.View
import statecallbacks.StateCallback

internal class AdStateController {

    val state = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0)

    init {
        state.subscribe(CallbackConsumer(StateCallback(1), 0))
    }

    var topVisibility: Int = View.GONE
    var bottomVisibility: Int = View.GONE

    // Maps an inner view state to the ad state published by [state]
    fun updateState(innerState: Int) {
        when (innerState) {
            0 -> {
                // Repeated 0 inputs emit 1 only once, because the subject already holds and
                // replays that value.
                if (state.value != 1) {
                    state.onNext(1)
                }
            }
            3 -> {
                state.onNext(2)
            }
            4, 7 -> {
                state.onNext(5)
            }
            5 -> {
                state.onNext(3)
            }
            6 -> {
                state.onNext(4)
            }
            8 -> {
                if (topVisibility == View.VISIBLE || bottomVisibility == View.VISIBLE) {
                    state.onNext(1)
                } else {
                    state.onNext(0)
                }
            }
        }
    }

    fun setVisibility(visibility: Int) {
        bottomVisibility = visibility
        // Only the bottom value is stored, and the state changes only while the top is VISIBLE or
        // GONE. The visibility int is passed on as the inner state: VISIBLE (0) maps to 1,
        // INVISIBLE (4) maps to 5 and GONE (8) rechecks both areas.
        if (topVisibility == View.VISIBLE || topVisibility == View.GONE) {
            updateState(visibility)
        }
    }
}
