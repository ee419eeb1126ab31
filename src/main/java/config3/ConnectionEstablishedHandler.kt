/*
 * Logs the connection, then launches one non-forced config update.
 */
package config3

import java.util.logging.Level
import logs.AppLogs

internal class ConnectionEstablishedHandler(private val config: Config) {

    suspend fun run(established: Boolean) {
        if (AppLogs.logger.isEnabled) {
            AppLogs.logger.julLogger.log(Level.FINE, "Connection established")
        }
        // notify copies the current requestInProgress flag, which UpdateConfigAction sets.
        config.launchConfigUpdate(force = false, notify = config.requestInProgress.get(), single = true)
    }
}
