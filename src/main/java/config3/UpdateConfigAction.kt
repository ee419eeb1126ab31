/*
 * Records notify in requestInProgress before the config ready gate runs a forced config update,
 * then returns the gate's result.
 */
package config3

internal class UpdateConfigAction(
    private val config: Config,
    private val notify: Boolean,
    private val isApp: Boolean
) {

    suspend fun run(): Any? {
        config.requestInProgress.set(notify)

        return config.configReadyGate.runWhenReady(logNonInit = true) {
            config.requestConfigUpdate(force = true, notify = notify, isApp = isApp)
        }
    }
}
