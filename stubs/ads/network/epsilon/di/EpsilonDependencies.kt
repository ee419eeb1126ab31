// Stand-in for the Epsilon ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.epsilon.di

import ads.network.epsilon.EpsilonInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class EpsilonInterstitialDependencies(config: EpsilonInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<EpsilonInterstitialConfig>(config, dependencies)
