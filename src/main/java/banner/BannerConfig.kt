/*
 * Holds the banner settings, which are empty and disabled by default, and derives the mediator and
 * post-bid configs that banner loading reads.
 */
package banner

import ads.config.MultiPlacementConfig
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelConfigImpl
import rewardedmediator.MediatorConfig
import rewardedmediator.MediatorSettings

/**
 * Settings for banner ads: whether on, the ad unit of each placement, and the post-bid after the mediator.
 */
data class BannerConfig(
    val isEnabled: Boolean = false,
    val placements: MultiPlacementConfig = MultiPlacementConfig.EMPTY,
    private val dalvaVel: DalvaVelConfig = DalvaVelConfigImpl(false)
) {
    /**
     * The mediator settings are always built enabled, whatever isEnabled says, and they carry the
     * same placements.
     */
    fun mediatorConfig() = MediatorConfig(MediatorSettings(true, 30_000), placements)
    fun dalvaVelConfig(): DalvaVelConfig = dalvaVel
    /** Waits (ms) before each retry of a failed load. */
    fun retryTimeouts() = listOf(5_000L, 15_000L, 30_000L)
}
