package ads.config2

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import dalvavel.DalvaVelConfig

data class PubnativeConfigImpl(
    override val isEnabled: Boolean,
    override val appToken: String,
    override val dalvaVelBannerConfig: DalvaVelConfig,
    override val dalvaVelInterstitialConfig: DalvaVelConfig
) : AdNetworkConfig {

    override val adNetwork: AdNetwork
        get() = AdNetwork.PubNative

    /**
     * Depends only on the per-type post-bid flags: only DalvaVel Banner or Interstitial can return
     * true; Rewarded and other providers always return false.
     */
    override fun isAdEnabled(adType: AdType, adProvider: AdProvider): Boolean = when (adProvider) {
        AdProvider.DalvaVel -> when (adType) {
            AdType.BANNER -> dalvaVelBannerConfig.isEnabled
            AdType.INTERSTITIAL -> dalvaVelInterstitialConfig.isEnabled
            AdType.REWARDED -> false
        }

        else -> false
    }
}
