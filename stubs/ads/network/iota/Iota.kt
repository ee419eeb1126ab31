// Stand-in for the Iota ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.iota

import ads.network.iota.di.IotaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class IotaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("iota"), adUnit)

class IotaInterstitialProvider(dependencies: IotaInterstitialDependencies) : StandInInterstitialProvider<IotaInterstitialConfig>(dependencies)
