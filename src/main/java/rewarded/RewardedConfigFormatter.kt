/*
 * Hands the base describe AdType.REWARDED with rewardedConfig's isEnabled and placements, making
 * one call per config.
 */
package rewarded

import ads.config.AdsConfig
import ads.config.ConfigFormatter
import com.lorrafen.ads.AdType

/**
 * Describes the rewarded part of each ads config.
 */
class RewardedConfigFormatter : ConfigFormatter() {
    override fun applyConfig(config: AdsConfig) =
        describe(config, AdType.REWARDED, config.rewardedConfig.isEnabled, config.rewardedConfig.placements)
}
