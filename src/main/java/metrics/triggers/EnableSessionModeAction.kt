/*
 * Calls markLifetimeSaved(false) on every trigger. ConfigUpdateCollector runs it for each session
 * after the first, once lifetime values were reset.
 */
package metrics.triggers

import java.util.logging.Level
import logs.Loggers

internal class EnableSessionModeAction(private val manager: ConfigTriggerManager) {

    suspend operator fun invoke(sessionId: Int) {
        val logger = Loggers.DEFAULT
        if (logger.isEnabled) {
            logger.logger.log(Level.CONFIG, "[ConfigTrigger] Disable StartSessionMode for Session")
        }
        manager.triggers.values.forEach { it.markLifetimeSaved(false) }
    }
}
