/*
 * InterstitialConfig gives defaults for every setting except the enabled flag and the placements.
 * InterstitialConfigImpl fills those two, plus the post-bid config, from its constructor and keeps
 * the other defaults. Each default function builds a new object on every call. mediatorConfig
 * wraps whatever placements returns at that moment.
 */
package interstitial

import ads.config.MultiPlacementConfig
import config.InterstitialConfigForceClose
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelConfigImpl
import interstitiallimits.FrequencyConfig
import rewardedmediator.MediatorConfig
import rewardedmediator.MediatorSettings

/**
 * Settings for interstitial ads: whether on, the ad unit of each placement, and the post-bid after the mediator.
 */
interface InterstitialConfig {
    val isEnabled: Boolean
    val placements: MultiPlacementConfig

    fun closeButtonConfig() = InterstitialConfigForceClose(5)
    fun mediatorConfig() = MediatorConfig(MediatorSettings(true, 30_000), placements)
    fun dalvaVelConfig(): DalvaVelConfig = DalvaVelConfigImpl(false)
    fun promoConfig() = PromoConfig(false)
    /**
     * The default FrequencyConfig has an interval of 0, so FrequencyLimiter's wait is 0 once the
     * current time has passed the last show.
     */
    fun frequencyConfig() = FrequencyConfig()
    /** Interstitials allowed in one session (0: no limit). */
    fun sessionThreshold() = 0
}

/** Whether cross-promo interstitials may fill in for ads. */
data class PromoConfig(val isEnabled: Boolean)

/**
 * With no arguments the config is off, uses MultiPlacementConfig.EMPTY and has the same post-bid
 * config as the interface default.
 */
data class InterstitialConfigImpl(
    override val isEnabled: Boolean = false,
    override val placements: MultiPlacementConfig = MultiPlacementConfig.EMPTY,
    private val dalvaVel: DalvaVelConfig = DalvaVelConfigImpl(false)
) : InterstitialConfig {
    override fun dalvaVelConfig(): DalvaVelConfig = dalvaVel
}
