package bannermediator

import banner.BannerAd
import banner.BannerContainer
import bannercontroller.BannerAdLoader
import bannercontroller.BannerMediator
import com.lorrafen.ads.AdType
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
    directNetworkAdapter: DirectNetworkAdapter,
    priceCeiling: PriceCeilingController,
) : BannerAdLoader {
    override suspend fun load(container: BannerContainer, placement: String): BannerAd? {
        val (mediator, adUnit) = mediatorFor(AdType.BANNER, maxMediator, ironSourceMediator) ?: return null
        return mediator.loadBanner(container, adUnit, 0.0)
    }
}

/** The banner mediator: loads while it is on. */
class BannerMediatorManager(private val config: MediatorConfig, private val provider: BannerMediatorProvider) : BannerAdLoader {
    override suspend fun load(container: BannerContainer, placement: String): BannerAd? =
        if (config.settings.isEnabled) provider.load(container, placement) else null
}
