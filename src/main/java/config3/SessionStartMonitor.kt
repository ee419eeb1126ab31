/*
 * Maps event codes to config actions: 101 clears configUpdated and launches one non-forced,
 * unnotified update; 104 waits on awaitAbApply; other codes do nothing.
 */
package config3

import java.util.logging.Level
import logs.AppLogs

internal class SessionStartMonitor(private val config: Config) {

    suspend fun run(event: Int) {
        if (event == 101) {
            if (AppLogs.logger.isEnabled) {
                AppLogs.logger.julLogger.log(Level.FINE, "New session started")
            }
            config.configUpdated = false
            config.launchConfigUpdate(force = false, notify = false, single = true)
        } else if (event == 104) {
            config.awaitAbApply()
        }
    }
}
