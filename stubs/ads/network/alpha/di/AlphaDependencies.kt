// Stand-in for the Alpha ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.alpha.di

import ads.network.alpha.AlphaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class AlphaInterstitialDependencies(config: AlphaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<AlphaInterstitialConfig>(config, dependencies)
