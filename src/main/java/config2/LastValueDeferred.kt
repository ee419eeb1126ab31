/*
 * Makes await callers suspend until setValue first runs, then hands back whatever value was stored
 * most recently.
 */
package config2

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

class LastValueDeferred<T> {

    private val job = Job()
    private val valueRef: AtomicReference<T> = AtomicReference()

    suspend fun await(): T {
        job.join()
        return requireNotNull(valueRef.get()) { "Config has not been set yet." }
    }

    fun setValue(value: T) {
        // Stored before the job completes, so a resumed awaiter reads this value rather than an
        // empty reference.
        valueRef.set(value)
        job.complete()
    }

}
