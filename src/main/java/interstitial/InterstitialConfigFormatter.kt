/*
 * Passes each AdsConfig's interstitial enabled flag and placements to the base ConfigFormatter's
 * describe, tagged AdType.INTERSTITIAL.
 */
package interstitial

import ads.config.AdsConfig
import ads.config.ConfigFormatter
import com.lorrafen.ads.AdType

/**
 * Describes the interstitial part of each ads config.
 */
class InterstitialConfigFormatter : ConfigFormatter() {
    override fun applyConfig(config: AdsConfig) =
        describe(config, AdType.INTERSTITIAL, config.interstitialConfig.isEnabled, config.interstitialConfig.placements)
}
