package ads.config2

import networkconfig.NetworkConfig
import dalvavel.DalvaVelConfig

/**
 * Ad network config with post-bid settings.
 */
interface AdNetworkConfig : NetworkConfig {

    /**
     * Post-bid config for [com.lorrafen.ads.AdType.BANNER].
     */
    val dalvaVelBannerConfig: DalvaVelConfig

    /**
     * Post-bid config for [com.lorrafen.ads.AdType.INTERSTITIAL].
     */
    val dalvaVelInterstitialConfig: DalvaVelConfig

    /**
     * Required of every implementation alongside the two post-bid configs; PubnativeConfigImpl
     * takes it as a constructor value.
     */
    val appToken: String
}
