// Stand-in for the Delta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.delta

import ads.network.delta.di.DeltaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class DeltaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("delta"), adUnit)

class DeltaInterstitialProvider(dependencies: DeltaInterstitialDependencies) : StandInInterstitialProvider<DeltaInterstitialConfig>(dependencies)
