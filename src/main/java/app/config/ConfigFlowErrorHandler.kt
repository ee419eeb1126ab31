/*
 * Logs a config flow error at SEVERE when logging is enabled, then emits an empty string
 * downstream in place of a value.
 */
package app.config

import configlog.ConfigLog
import kotlinx.coroutines.flow.FlowCollector
import java.util.logging.Level

internal class ConfigFlowErrorHandler {
    suspend fun handle(collector: FlowCollector<String>, err: Throwable) {
        val logger = ConfigLog.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.SEVERE, "Error config processing: ${err.message}")
        }
        collector.emit("")
    }
}
