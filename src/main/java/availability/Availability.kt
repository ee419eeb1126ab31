/*
 * Tracks whether the server is available as an Rx value, plus an error back-off deadline. The
 * value starts as true, and each update is pushed to subscribers.
 */
package availability

import io.reactivex.subjects.BehaviorSubject

/** Whether the ETS server is available, as the last answer or config left it. */
class Availability {
    val available: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    fun update(isAvailable: Boolean) = available.onNext(isAvailable)

    /**
     * Reads the subject's current value; anything other than true, including no value, counts as
     * unavailable.
     */
    fun isAvailable() = available.value == true

    companion object {
        /** A null update counts as unavailable. */
        @JvmStatic
        fun handleUpdate(availability: Availability, isAvailable: Boolean?) = availability.update(isAvailable == true)
    }
}

/** The time until which the server counts as unavailable after an error; null when none runs. */
class AvailabilityTimer {
    var until: Long? = null
        private set

    fun reset(delayMillis: Long?) {
        // Example: a 5000 ms delay at clock time 1000 sets until to 6000, and a null delay clears
        // it.
        until = delayMillis?.let { System.currentTimeMillis() + it }
    }
}
