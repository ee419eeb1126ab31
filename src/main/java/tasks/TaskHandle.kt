/*
 * Declares a task handle that exposes the coroutine Job cancelled together with it.
 */
package tasks

import kotlinx.coroutines.Job

/** A running task whose [operation] is cancelled when the task is. */
interface TaskHandle {
    val operation: Job
}
