// Stand-in for the Eta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.eta.di

import ads.network.eta.EtaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class EtaInterstitialDependencies(config: EtaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<EtaInterstitialConfig>(config, dependencies)
