/*
 * Holds one network config mapper for banner ads and one for interstitial ads.
 */
package app.mediation

import com.lorrafen.ads.AdType

internal class AdConfigHolder {
    val bannerConfig: BannerNetworkConfig = BannerNetworkConfig(AdType.BANNER)
    val interstitialConfig: InterstitialNetworkConfig = InterstitialNetworkConfig(AdType.INTERSTITIAL)
}
