/*
 * Chooses the coroutine dispatcher from a volatile thread setting that is read again on every
 * access: MAIN gives Dispatchers.Main.immediate, anything else gives Dispatchers.Default.
 */
package threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import threads.ThreadType

/** The thread MAX calls run on; one instance is shared by everything that calls MAX. */
class ThreadConfig {
    @Volatile
    var thread: ThreadType = ThreadType.BACKGROUND

    val dispatcher: CoroutineDispatcher
        get() = if (thread == ThreadType.MAIN) Dispatchers.Main.immediate else Dispatchers.Default
}
