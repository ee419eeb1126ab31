// Stand-in for the Kappa ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.kappa

import ads.network.kappa.di.KappaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class KappaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("kappa"), adUnit)

class KappaInterstitialProvider(dependencies: KappaInterstitialDependencies) : StandInInterstitialProvider<KappaInterstitialConfig>(dependencies)
