// Stand-in for the Alpha ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.alpha

import ads.network.alpha.di.AlphaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class AlphaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("alpha"), adUnit)

class AlphaInterstitialProvider(dependencies: AlphaInterstitialDependencies) : StandInInterstitialProvider<AlphaInterstitialConfig>(dependencies)
