// Stand-in for the Theta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.theta

import ads.network.theta.di.ThetaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class ThetaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("theta"), adUnit)

class ThetaInterstitialProvider(dependencies: ThetaInterstitialDependencies) : StandInInterstitialProvider<ThetaInterstitialConfig>(dependencies)
