// Stand-in for the Zeta ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.zeta

import ads.network.zeta.di.ZetaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class ZetaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("zeta"), adUnit)

class ZetaInterstitialProvider(dependencies: ZetaInterstitialDependencies) : StandInInterstitialProvider<ZetaInterstitialConfig>(dependencies)
