package rewardedmediator

import kotlinx.coroutines.withTimeout
import mediation.MediatorLoader

/** The rewarded mediator's settings: on or off, and how long a load may take (ms). */
class MediatorSettings(val isEnabled: Boolean, val timeoutMillis: Long)

class MediatorConfig(val settings: MediatorSettings) {
    fun settings() = settings
}

/** The rewarded mediator: each load runs through provider within the load's timeout; stop makes it inactive. */
class RewardedMediatorManager(val config: MediatorConfig, private val provider: MediatorLoader) {

    @Volatile
    var isActive = true

    val loader = MediatorLoader { activity, loadConfig, impressionId, sessionInfo ->
        withTimeout(loadConfig.timeoutMillis) { provider.load(activity, loadConfig, impressionId, sessionInfo) }
    }
}
