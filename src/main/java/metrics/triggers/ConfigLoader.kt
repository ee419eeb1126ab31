/*
 * Reloads the trigger config through the manager's updateConfigIgnoreError, passing false.
 */
package metrics.triggers

internal class ConfigLoader(private val manager: ConfigTriggerManager) {

    suspend operator fun invoke() {
        manager.updateConfigIgnoreError(false)
    }
}
