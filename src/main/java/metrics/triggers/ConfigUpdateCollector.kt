/*
 * Applies a new trigger config to the manager. A switch to enabled resets lifetime values, may
 * watch later sessions and starts observing every trigger in the manager's scope. A switch to
 * disabled cancels that work and clears pending configs. Any disabled config also wipes trigger
 * and product preferences and, if triggers were enabled, resets the repository and reloads the
 * config.
 */
package metrics.triggers

import triggerconfig.TriggerConfig
import triggers.SessionStateFlow
import coroutine.AppScopes
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import logs.Loggers

internal class ConfigUpdateCollector(private val manager: ConfigTriggerManager) {

    suspend operator fun invoke(value: TriggerConfig) {
        manager.triggerState = value

        val start = value.enabled
        // Succeeds only when the state flips, so started is true just on a transition. For
        // example, an enabled config while already started fails the swap and launches nothing
        // again.
        val started = manager.started.compareAndSet(!start, start)
        val scope = manager.scope
        val triggerPrefs = manager.triggerPrefs

        val triggersEnabled = manager.triggersEnabled

        if (start) {
            if (started) {
                val logger = Loggers.DEFAULT
                if (logger.isEnabled) {
                    logger.logger.log(Level.CONFIG, "[ConfigTrigger] Start")
                }
                // Use current session id as the start session id
                if (!manager.startSessionId.isSet()) {
                    manager.startSessionId.set(manager.sessionProvider.getSession().id)
                }
                // Lets ResetLifetimeValues report back whether any trigger reset its lifetime
                // value; the edits are written once, after every trigger has run.
                val anyLifetimeReset = Ref.BooleanRef()
                val editor = triggerPrefs.prefs.sharedPreferences.edit()
                ResetLifetimeValues(manager, anyLifetimeReset).invoke(editor)
                editor.apply()
                if (anyLifetimeReset.element) {
                    if (logger.isEnabled) {
                        logger.logger.log(
                            Level.CONFIG,
                            "[ConfigTrigger] Some triggers lifetime values were reset. Enable StartSessionMode"
                        )
                    }
                    // drop(1) skips the first session the source reports, so only later sessions
                    // run the action. This runs in scope, so a stop cancels it and the next start
                    // that resets lifetime values launches it again.
                    SessionStateFlow(manager.sessionTracker.getSessionFlow()).drop(1).distinctUntilChanged()
                        .onEach { EnableSessionModeAction(manager).invoke(it.id) }
                        .launchIn(scope)
                    manager.enableStartSessionRelayMode()
                }
                // Each trigger's output is collected in scope and handed to
                // ConfigTriggerCheckContinuation.
                manager.triggers.values.forEach { trigger ->
                    trigger.observe()
                        .onEach { ConfigTriggerCheckContinuation(manager, trigger).invoke(it) }
                        .launchIn(scope)
                }
            }
        } else {
            if (started) {
                val logger = Loggers.DEFAULT
                if (logger.isEnabled) {
                    logger.logger.log(Level.CONFIG, "[ConfigTrigger] Stop")
                }
                // Cancels the scope's child jobs rather than its Job, so the scope stays usable
                // for the next start; any error is swallowed.
                try {
                    scope.coroutineContext[Job]
                        ?.children
                        ?.forEach { it.cancel() }
                } catch (ignored: Throwable) {
                }
                manager.mutex.withLock {
                    manager.pendingConfigs.clear()
                    manager.pendingJson = null
                }
            }
            // Read before triggersEnabled is updated at the end, so this is the previous config's
            // setting.
            val wasEnabled = triggersEnabled.get()
            triggerPrefs.clear()
            manager.productPrefs.edit().clear().apply()
            if (wasEnabled) {
                manager.configRepository.reset()
                // Launched in AppScopes.global, outside the manager scope whose children a stop
                // cancels.
                AppScopes.global.launch { ConfigLoader(manager).invoke() }
            }
        }
        triggersEnabled.set(value.enabled)
    }
}
