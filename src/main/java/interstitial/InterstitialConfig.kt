package interstitial

import ads.config.MultiPlacementConfig

/**
 * Settings for interstitial ads: whether on, and the ad unit of each placement.
 */
interface InterstitialConfig {
    val isEnabled: Boolean
    val placements: MultiPlacementConfig
}

data class InterstitialConfigImpl(
    override val isEnabled: Boolean = false,
    override val placements: MultiPlacementConfig = MultiPlacementConfig.EMPTY
) : InterstitialConfig
