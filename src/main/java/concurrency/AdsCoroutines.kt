/*
 * Jobs in this scope run on the Default dispatcher and live until the scope itself is cancelled.
 */
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The ads module's coroutine scope; one failed child leaves the others running.
 */
object AdsCoroutines {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
