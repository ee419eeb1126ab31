// Stand-in for the Eta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.eta

import ads.network.eta.di.EtaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class EtaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("eta"), adUnit)

class EtaInterstitialProvider(dependencies: EtaInterstitialDependencies) : StandInInterstitialProvider<EtaInterstitialConfig>(dependencies)
