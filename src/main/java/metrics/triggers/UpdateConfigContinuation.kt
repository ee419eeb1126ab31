package metrics.triggers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Switches the manager to the product config under its lock, then refreshes the config. */
internal class UpdateConfigContinuation(
    private val manager: ConfigTriggerManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // pendingJson is written under manager.mutex; the refresh below runs after the lock is
        // released.
        manager.mutex.withLock {
            manager.pendingJson = "product"
        }
        manager.updateConfigIgnoreError(true)
    }
}
