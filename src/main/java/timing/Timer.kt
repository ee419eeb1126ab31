/*
 * Declares a countdown's tag, job, state and finish callback; State is a fun interface, so a
 * lambda can supply isActive.
 */
package timing

import kotlinx.coroutines.Job

/** A countdown under [tag]: its running [job], its [state], and what runs when it ends while active. */
interface Timer {
    val tag: String
    var job: Job?
    val state: State
    val onFinish: () -> Unit

    fun interface State {
        fun isActive(): Boolean
    }
}
