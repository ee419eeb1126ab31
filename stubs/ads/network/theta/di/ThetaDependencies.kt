// Stand-in for the Theta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.theta.di

import ads.network.theta.ThetaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class ThetaInterstitialDependencies(config: ThetaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<ThetaInterstitialConfig>(config, dependencies)
