// Stand-in for the Zeta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.zeta.di

import ads.network.zeta.ZetaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class ZetaInterstitialDependencies(config: ZetaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<ZetaInterstitialConfig>(config, dependencies)
