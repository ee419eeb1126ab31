/*
 * Acts as a suspend callback for each incoming TriggerData. When the manager's trigger state is
 * enabled, it evaluates the value with the per-key settings and passes any result to
 * manager.requestConfig. When the state is disabled, it only logs.
 */
package metrics.triggers

import app.log.BaseLogger
import java.util.logging.Level
import metrics.log.MetricsLog

/** Checks [trigger] against every new value and requests a config update once it fires. */
internal class ConfigTriggerCheckContinuation(
    private val manager: ConfigTriggerManager,
    private val trigger: Trigger<Any>
) : suspend (TriggerData<Any>) -> Unit {

    override suspend fun invoke(data: TriggerData<Any>) {
        // Read on every call, so a change to enabled or to the per-key settings applies from the
        // next value onward.
        val triggerState = manager.triggerState
        var result: TriggerResult<Any>? = null
        if (!triggerState.enabled) {
            val log: BaseLogger = MetricsLog.log
            val level: Level = Level.CONFIG
            if (log.isEnabled) {
                log.logger.log(level, "[ConfigTrigger] checkTriggers skip: Disabled in config")
            }
        } else {
            // A key missing from the settings map falls back to a default TriggerSettings, so the
            // check still runs instead of being skipped.
            val settings: TriggerSettings = triggerState.triggers[trigger.key] ?: TriggerSettings()
            val triggerResult: TriggerResult<Any>? = trigger.checkTrigger(data, settings)
            if (triggerResult != null) {
                val log: BaseLogger = MetricsLog.log
                val level: Level = Level.CONFIG
                if (log.isEnabled) {
                    log.logger.log(level, "[ConfigTrigger] checkTriggers trigger " + trigger.key.id + " fired with value " + triggerResult)
                }
                result = triggerResult
            }
        }
        if (result != null) {
            manager.requestConfig(result)
        }
    }
}
