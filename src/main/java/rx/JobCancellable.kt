/*
 * Lets the disposal of an Rx subscription cancel the coroutine job behind it.
 */
package rx

import io.reactivex.functions.Cancellable
import kotlinx.coroutines.Job

/** Cancels [job] when the Rx subscription is disposed. */
class JobCancellable(private val job: Job) : Cancellable {
    override fun cancel() = job.cancel()
}
