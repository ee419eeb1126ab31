/*
 * Starts two independent coroutines on the app scope that forward config events to Unity: one
 * sends a notice on each update signal, the other sends the external config string as it arrives.
 * Each stream has its own runCatching, so a failure ends and logs only that stream while the other
 * keeps collecting.
 */
package com.lorrafen.config.unity

import com.lorrafen.unity.CoroutineSetup
import config3.Config
import config3.ConfigManager
import configlog.ConfigLog
import coroutine.AppScopes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.logging.Level

internal object ConfigPlugin {

    private val configRepository: ConfigManager = Config.get()

    @JvmStatic
    fun ConfigInit() {
        AppScopes.scope.launch(CoroutineSetup.dispatcher) {
            runCatching {
                configRepository.configUpdates()
                    .collect(ConfigUpdatedCollector)
            }.onFailure { error ->
                val logger = ConfigLog.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.SEVERE, "Error received in stream EConfigUpdated", error)
                }
            }
        }
        AppScopes.scope.launch(CoroutineSetup.dispatcher) {
            runCatching {
                // distinctUntilChanged stops an identical config string from being sent to Unity
                // twice in a row.
                configRepository.configFlow(ExternalConfigMapper(), false).distinctUntilChanged()
                    .collect(ConfigReceivedCollector)
            }.onFailure { error ->
                val logger = ConfigLog.logger
                if (logger.enabled) {
                    logger.javaLogger.log(Level.SEVERE, "Error received in stream EConfigReceived", error)
                }
            }
        }
    }
}
