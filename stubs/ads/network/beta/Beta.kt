// Stand-in for the Beta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.beta

import ads.network.beta.di.BetaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class BetaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("beta"), adUnit)

class BetaInterstitialProvider(dependencies: BetaInterstitialDependencies) : StandInInterstitialProvider<BetaInterstitialConfig>(dependencies)
