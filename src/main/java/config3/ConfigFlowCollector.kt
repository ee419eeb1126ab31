/*
 * Turns the config store's stream of configs into a typed stream through a ConfigMapper. Each
 * delivered value is logged, and so is any failure, but only when ConfigLogs is enabled.
 */
package config3

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import logs.ConfigLogs

/**
 * Maps every config update with the given mapper and logs the delivery.
 */
internal fun <T> mappedConfigFlow(
    config: Config,
    mapper: ConfigMapper<T>
): Flow<T> {
    // The flowOn at the end moves the upstream mapping and logging onto Dispatchers.Default.
    return config.configStore.configFlow
        .map { mapper.map(it) }
        .onEach { value ->
            if (ConfigLogs.enabled) {
                ConfigLogs.logger.log(Level.FINE, "Sending config to " + mapper.javaClass.name + "\n" + value)
            }
        }
        .onCompletion { error ->
            if (error != null) {
                // onCompletion only logs here: the error still reaches the collector, and a normal
                // completion, with a null error, logs nothing.
                if (ConfigLogs.enabled) {
                    ConfigLogs.logger.log(Level.SEVERE, "Error on config parsing", error)
                }
            }
        }
        .flowOn(Dispatchers.Default)
}
