/*
 * Passes the shared formatter the banner ad type, the banner switch and the banner placements of
 * each config.
 */
package banner

import ads.config.AdsConfig
import ads.config.ConfigFormatter
import com.lorrafen.ads.AdType

/**
 * Describes the banner part of each ads config.
 */
class BannerConfigFormatter : ConfigFormatter() {
    override fun applyConfig(config: AdsConfig) =
        describe(config, AdType.BANNER, config.bannerConfig.isEnabled, config.bannerConfig.placements)
}
