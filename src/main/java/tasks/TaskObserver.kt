/*
 * Declares a task observer that exposes the RxJava emitter its errors go to.
 */
package tasks

import io.reactivex.ObservableEmitter

/** A task's observer: its errors go to [emitter]. */
interface TaskObserver {
    val emitter: ObservableEmitter<*>
}
