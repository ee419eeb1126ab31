/*
 * Routes banner loads to a mediator. The manager checks the switch and picks the ad unit. The
 * provider then picks the mediator for that unit, runs the direct-network bid first and loads the
 * banner.
 */
package bannermediator

import banner.BannerAd
import com.lorrafen.ads.AdType
import banner.BannerContainer
import networkcontext.LoadedAd
import bannercontroller.BannerAdLoader
import bannercontroller.BannerMediator
import direct.DirectNetworkAdapter
import ironsource.IronSourceMediator
import max.AdRequestFactory
import mediatorstate.mediatorFor
import priceceiling.PriceCeilingController
import rewardedmediator.MediatorConfig

/** Loads banners through the mediator that serves them (MAX or LevelPlay). */
class BannerMediatorProvider(
    bannerMediator: BannerMediator,
    private val maxMediator: AdRequestFactory,
    private val ironSourceMediator: IronSourceMediator,
    private val directNetworkAdapter: DirectNetworkAdapter,
    priceCeiling: PriceCeilingController,
) {
    suspend fun load(container: BannerContainer, adUnit: String): LoadedAd<BannerAd>? {
        // If no mediator serves the unit, this round gets no mediated banner.
        val mediator = mediatorFor(adUnit, maxMediator, ironSourceMediator) ?: return null
        directNetworkAdapter.bidBefore(mediator, AdType.BANNER)
        return mediator.loadBanner(container, adUnit, 0.0)
    }
}

/** The banner mediator: loads the placement's ad unit (else the default one) while it is on. */
class BannerMediatorManager(private val config: MediatorConfig, private val provider: BannerMediatorProvider) : BannerAdLoader {
    override suspend fun load(container: BannerContainer, placement: String): LoadedAd<BannerAd>? {
        // While the mediator is switched off, every load returns null and only the post-bid can
        // fill.
        if (!config.settings.isEnabled) return null
        // Example: a placement missing from the map loads the default ad unit.
        return provider.load(container, config.adUnits.placementToAdUnitMap[placement] ?: config.adUnits.defaultAdUnit)
    }
}
