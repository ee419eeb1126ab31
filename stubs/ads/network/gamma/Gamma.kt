// Stand-in for the Gamma ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.gamma

import ads.network.gamma.di.GammaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class GammaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("gamma"), adUnit)

class GammaInterstitialProvider(dependencies: GammaInterstitialDependencies) : StandInInterstitialProvider<GammaInterstitialConfig>(dependencies)
