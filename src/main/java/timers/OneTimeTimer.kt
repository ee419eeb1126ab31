/*
 * Declares a one-shot timer's logger, its atomic running and completed flags, and its end
 * callback.
 */
package timers

import app.log.BaseLogger
import java.util.concurrent.atomic.AtomicBoolean

/** A timer that runs its callback once when it ends. */
interface OneTimeTimer {
    val logger: BaseLogger
    val running: AtomicBoolean
    val completed: AtomicBoolean
    val callback: () -> Unit
}
