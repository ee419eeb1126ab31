// Stand-in for the Lambda ad network's interstitial post-bid SDK module (anonymised; see ads/network/StandInInterstitial.kt).
package ads.network.lambda.di

import ads.network.lambda.LambdaInterstitialConfig
import ads.network.StandInInterstitialDependencies
import di.InterstitialDependencies

class LambdaInterstitialDependencies(config: LambdaInterstitialConfig, dependencies: InterstitialDependencies) :
    StandInInterstitialDependencies<LambdaInterstitialConfig>(config, dependencies)
