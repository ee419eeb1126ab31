// Stand-in for the Epsilon ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.epsilon

import ads.network.epsilon.di.EpsilonInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class EpsilonInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("epsilon"), adUnit)

class EpsilonInterstitialProvider(dependencies: EpsilonInterstitialDependencies) : StandInInterstitialProvider<EpsilonInterstitialConfig>(dependencies)
