// Stand-in for the Iota ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.iota.di

import ads.network.iota.IotaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class IotaInterstitialDependencies(config: IotaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<IotaInterstitialConfig>(config, dependencies)
