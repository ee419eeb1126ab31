/*
 * Once the LanviTec ready gate runs its block, sends the LanviTec config request on the request
 * state's IO dispatcher.
 */
package config3

import java.util.logging.Level
import kotlinx.coroutines.withContext
import logs.AppLogs

internal class LanviTecConfigRequest(private val config: Config) {

    suspend fun run() {
        try {
            config.lanviTecReadyGate.runWhenReady(logNonInit = false) {

                if (AppLogs.logger.isEnabled) {
                    AppLogs.logger.julLogger.log(Level.INFO, "Requesting LanviTec config")
                }

                // Both values are read only when the gate runs the block.
                val requestState = config.requestStateLazy.value
                val url = config.lanviTecConfigUrl
                withContext(requestState.ioDispatcher) {
                    requestState.sendLanviTecConfig(url)
                }
            }
        } catch (error: Throwable) {
            if (AppLogs.logger.isEnabled) {
                AppLogs.logger.julLogger.log(Level.SEVERE, "LanviTecConfig: update failed", error)
            }
        }
    }
}
