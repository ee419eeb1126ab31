/*
 * Turns each string from the filtered upstream into a ConfigDto with Gson and emits it downstream.
 * Each value first logs when logging is enabled, then awaits settings.gsonDef before parsing.
 * Malformed JSON makes fromJson throw, and that exception propagates out of collect.
 */
package app.config

import configlog.ConfigLog
import app.dto.ConfigDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.logging.Level

internal class MappedConfigFlow(private val upstream: FilteredStringFlow, private val settings: ConfigSettings): Flow<ConfigDto> {
    override suspend fun collect(collector: FlowCollector<ConfigDto>) {
        upstream.collect(MappedConfigFlowCollector(collector, settings))
    }

    class MappedConfigFlowCollector(
        private val downstream: FlowCollector<ConfigDto>,
        private val settings: ConfigSettings
    ): FlowCollector<String> {
        override suspend fun emit(value: String) {
            val logger = ConfigLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.INFO, "Deserializing config into DTO")
            }
            downstream.emit(settings.gsonDef.await().fromJson(value, ConfigDto::class.java))
        }
    }
}
