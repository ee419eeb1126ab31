/*
 * Implements the controller's loader: it picks the mediator for the ad unit, forwards show state
 * codes, runs the direct-network bid and then the mediator's own interstitial load.
 */
package interstitialmediator

import app.interstitial.InterstitialAdapter
import app.params.LoadParams
import com.lorrafen.ads.AdType
import direct.DirectNetworkAdapter
import interstitialcontroller.InterstitialAdLoader
import interstitialcontroller.InterstitialRequestLogger
import ironsource.IronSourceMediator
import loadcontrol.LoadRetryStrategyFactory
import loadtimer.AdLoadTimer
import max.AdRequestFactory
import mediatorstate.mediatorFor
import networkcontext.LoadedAd
import priceceiling.PriceCeilingController

/** Loads the load cycle's interstitial through the mediator that serves it (MAX or LevelPlay). */
internal class InterstitialMediatorManager(
    requestLogger: InterstitialRequestLogger,
    private val maxMediator: AdRequestFactory,
    private val ironSourceMediator: IronSourceMediator,
    private val directNetworkAdapter: DirectNetworkAdapter,
    priceCeiling: PriceCeilingController,
    adLoadTimer: AdLoadTimer,
    retryStrategyFactory: LoadRetryStrategyFactory,
) : InterstitialAdLoader {
    override suspend fun load(params: LoadParams): LoadedAd<InterstitialAdapter>? {
        // With no activity nothing is started and the cycle gets null, as for a no fill.
        val activity = params.activity ?: return null
        // mediatorFor chooses between the two mediators by ad unit and gives null when neither
        // serves it.
        val mediator = mediatorFor(params.adUnit, maxMediator, ironSourceMediator) ?: return null
        // The networks' "failed to show" (7) is the controller's 6; 7 there means released.
        maxMediator.listen(AdType.INTERSTITIAL) { params.onState(if (it == 7) 6 else it) }
        // The direct-network bid runs before the mediator load starts.
        directNetworkAdapter.bidBefore(mediator, AdType.INTERSTITIAL)
        // 0.0 is the asked price; the LevelPlay interstitial falls back to it when the load
        // reports no revenue.
        return mediator.loadInterstitial(activity, params.adUnit, 0.0)
    }
}
