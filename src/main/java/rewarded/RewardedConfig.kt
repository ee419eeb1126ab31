/*
 * Defaults to off with MultiPlacementConfig.EMPTY, and the derived configs ignore isEnabled.
 */
package rewarded

import ads.config.MultiPlacementConfig
import dalvavel.DalvaVelConfig
import dalvavel.DalvaVelConfigImpl
import rewardedmediator.MediatorConfig
import rewardedmediator.MediatorSettings

/**
 * Settings for rewarded ads: whether on, and the ad unit of each placement.
 */
data class RewardedConfig(val isEnabled: Boolean = false, val placements: MultiPlacementConfig = MultiPlacementConfig.EMPTY) {
    /**
     * Always MediatorSettings(true, 30_000) with this config's placements, whatever isEnabled is.
     */
    fun mediatorConfig() = MediatorConfig(MediatorSettings(true, 30_000), placements)
    /**
     * Always DalvaVelConfigImpl(false), regardless of the other fields.
     */
    fun dalvaVelConfig(): DalvaVelConfig = DalvaVelConfigImpl(false)
    /** Waits (ms) before each retry of a failed load. */
    fun retryTimeouts() = listOf(5_000L, 15_000L, 30_000L)
}
