/*
 * Declares the batch sender's logger, its start flag and its running send job, along with the
 * outdated-event cleaner's logger.
 */
package batching

import app.log.BaseLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/** Sends stored events in batches while started; [sendingFlow] is the running send loop. */
interface EventBatcher {
    val logger: BaseLogger
    val isStarted: AtomicBoolean
    val sendingFlow: Job
}

/** Deletes stored events that are too old to send. */
interface OutdatedEventsCleaner {
    val logger: BaseLogger
}
