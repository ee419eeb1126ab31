/*
 * Defines the rewarded mediator's settings and config. It also defines a manager that wraps a
 * mediator loader, so that every load runs under a timeout and on the config's default ad unit.
 */
package rewardedmediator

import ads.config.MultiPlacementConfig
import kotlinx.coroutines.withTimeout
import mediation.MediatorLoader

/** The rewarded mediator's settings: on or off, and how long a load may take (ms). */
class MediatorSettings(val isEnabled: Boolean, val timeoutMillis: Long)

/** A format's mediator: its settings and its ad units. */
class MediatorConfig(val settings: MediatorSettings, val adUnits: MultiPlacementConfig = MultiPlacementConfig.EMPTY) {
    fun settings() = settings
}

/** The rewarded mediator: each load runs through provider within the load's timeout; stop makes it inactive. */
class RewardedMediatorManager(val config: MediatorConfig, private val provider: MediatorLoader) {

    @Volatile
    var isActive = true

    /**
     * Whatever ad unit the caller passes is replaced by the default one. A load that runs longer
     * than its timeoutMillis throws TimeoutCancellationException from withTimeout.
     */
    val loader = MediatorLoader { activity, loadConfig, impressionId, sessionInfo ->
        withTimeout(loadConfig.timeoutMillis) { provider.load(activity, loadConfig.copy(adUnit = config.adUnits.defaultAdUnit), impressionId, sessionInfo) }
    }
}
