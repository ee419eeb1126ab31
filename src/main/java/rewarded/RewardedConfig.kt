package rewarded

import ads.config.MultiPlacementConfig

/**
 * Settings for rewarded ads: whether on, and the ad unit of each placement.
 */
data class RewardedConfig(val isEnabled: Boolean = false, val placements: MultiPlacementConfig = MultiPlacementConfig.EMPTY)
