package banner

import ads.config.MultiPlacementConfig

/**
 * Settings for banner ads: whether on, and the ad unit of each placement.
 */
data class BannerConfig(val isEnabled: Boolean = false, val placements: MultiPlacementConfig = MultiPlacementConfig.EMPTY)
