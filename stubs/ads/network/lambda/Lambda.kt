// Stand-in for the Lambda ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.lambda

import ads.network.lambda.di.LambdaInterstitialDependencies
import ads.network.StandInInterstitialConfig
import ads.network.StandInInterstitialProvider
import com.lorrafen.ads.AdNetwork

class LambdaInterstitialConfig(adUnit: String?) : StandInInterstitialConfig(AdNetwork.Unknown("lambda"), adUnit)

class LambdaInterstitialProvider(dependencies: LambdaInterstitialDependencies) : StandInInterstitialProvider<LambdaInterstitialConfig>(dependencies)
