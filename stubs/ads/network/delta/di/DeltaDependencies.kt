// Stand-in for the Delta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.delta.di

import ads.network.delta.DeltaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class DeltaInterstitialDependencies(config: DeltaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<DeltaInterstitialConfig>(config, dependencies)
