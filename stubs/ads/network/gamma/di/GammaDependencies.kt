// Stand-in for the Gamma ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.gamma.di

import ads.network.gamma.GammaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class GammaInterstitialDependencies(config: GammaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<GammaInterstitialConfig>(config, dependencies)
