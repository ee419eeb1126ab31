// Stand-in for the Kappa ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.kappa.di

import ads.network.kappa.KappaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class KappaInterstitialDependencies(config: KappaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<KappaInterstitialConfig>(config, dependencies)
