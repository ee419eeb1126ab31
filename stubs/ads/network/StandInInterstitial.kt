// Stand-in for the anonymised ad networks' interstitial post-bid SDK modules (ads.network.*): no SDK is here, so a load answers no fill.
package ads.network

import ads.interstitial.BaseInterstitialProvider
import ads.interstitial.InterstitialDalvaVelParams
import adunit.AdUnitSource
import app.interstitial.InterstitialAdapter
import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelResult
import di.InterstitialDependencies

/** A network's interstitial config: its ad unit, if one is set. */
open class StandInInterstitialConfig(final override val adNetwork: AdNetwork, private val adUnit: String?) : AdUnitSource<String> {
    override fun adUnit() = adUnit
}

/** A network's config together with the shared dependencies. */
open class StandInInterstitialDependencies<ConfigT : StandInInterstitialConfig>(
    val config: ConfigT,
    val dependencies: InterstitialDependencies,
)

/** A network's interstitial provider: without its SDK, a load with an ad unit answers no fill. */
open class StandInInterstitialProvider<ConfigT : StandInInterstitialConfig>(dependencies: StandInInterstitialDependencies<ConfigT>) :
    BaseInterstitialProvider<String, ConfigT>(dependencies.config, dependencies.dependencies.commons.calendar) {
    override suspend fun request(params: InterstitialDalvaVelParams, adUnit: String): DalvaVelResult<InterstitialAdapter> =
        DalvaVelResult.Failed(adNetwork, "no fill")
}
