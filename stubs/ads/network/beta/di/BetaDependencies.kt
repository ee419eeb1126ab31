// Stand-in for the Beta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.beta.di

import ads.network.beta.BetaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class BetaInterstitialDependencies(config: BetaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<BetaInterstitialConfig>(config, dependencies)
