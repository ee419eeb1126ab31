/*
 * Watches the LanviTec cache's config string and, for each non-null empty value, loads the default
 * config on the provider's dispatcher and applies it to the cache.
 */
package config3

import java.util.logging.Level
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import logs.AppLogs

internal class EnsureDefaultConfig(private val config: Config) {

    suspend fun run() {
        val configString = config.lanviTecCache.flow.value

        configString.filterNotNull().collect { current ->
            // Only an empty config is replaced by the default one.
            if (current.isNotEmpty()) {
                return@collect
            }
            // Any Throwable, including one from creating the lazy provider, is logged and
            // swallowed, so collection goes on with later values.
            try {
                val provider = config.defaultConfigProviderLazy.value
                val configString = withContext(provider.dispatcher) {
                    loadDefaultConfig(provider)
                }
                // A null load result leaves the cache empty and logs nothing.
                if (configString != null) {
                    config.lanviTecCache.applyConfig(configString, onApplied = {})

                    if (AppLogs.logger.isEnabled) {
                        AppLogs.logger.julLogger.log(Level.FINE, "Default config ensured")
                    }
                }
            } catch (error: Throwable) {
                if (AppLogs.logger.isEnabled) {
                    AppLogs.logger.julLogger.log(Level.SEVERE, "Error DefaultConfig is invalid or missing: ${error.message}")
                }
            }
        }
    }
}
