/*
 * Runs a banner-only post-bid auction. It picks out the banner adapters from a mixed adapter list
 * and wraps each one as a provider. It feeds these providers to a DalvaVelController built for
 * BANNER. Each load first points every banner adapter at the given container and then runs the
 * auction with a fresh impression id.
 */
package dalvavel

import adloading.LoadResult
import banner.BannerAd
import banner.BannerContainer
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import impression.ImpressionId
import network.NetworkFilter
import network.NetworkWhitelist
import postbiddefaults.DalvaVelDefaults
import pricing.Price
import tracking.DefaultAdTracker

/**
 * A banner post-bid manager: an auction over the banner adapters of its network set (the others
 * serve no post-bid banner), into the container the banner shows in.
 */
class DalvaVelManager(tracker: Any, adapters: List<Any>, config: DalvaVelConfig, defaults: DalvaVelDefaults) {
    /**
     * Adapters of any other type are dropped here and take no part in the auction.
     */
    private val bannerAdapters = adapters.filterIsInstance<DalvaVelBannerAdapter<String, *>>()

    /**
     * The controller is built once per manager with DefaultAdTracker and a filter made from
     * NetworkWhitelist(null). It always sees the same provider set.
     */
    private val auction = DalvaVelController(AdType.BANNER, config, object : DalvaVelProviders<BannerProvider> {
        // Builds one provider per banner adapter. The set is built once, so adapters are never
        // added later.
        override val providers = bannerAdapters.map(::BannerProvider).toSet()
    }, DefaultAdTracker, NetworkFilter(NetworkWhitelist(null)))

    /** The highest post-bid banner at or above [minPrice] for [container], or null. */
    suspend fun load(container: BannerContainer, minPrice: Double): DalvaVelResult.Loaded<BannerAd>? {
        // Every banner adapter is given the container before any load starts, whichever network
        // wins.
        bannerAdapters.forEach { it.bannerContainer = container }
        // Each call makes a new ImpressionId, so no two auctions share one.
        return auction.load(DalvaVelBannerParams(ImpressionId(), minPrice))
    }

    /** One banner adapter in the auction: its placement with the lowest floor at or above the price asked. */
    private class BannerProvider(val adapter: DalvaVelBannerAdapter<String, *>) : DalvaVelProvider<DalvaVelBannerParams, BannerAd> {
        /**
         * Reported as the network of the adapter's own provider, which the controller's whitelist
         * checks.
         */
        override val adNetwork: AdNetwork
            get() = adapter.provider.network

        /**
         * A disabled adapter config still makes a request, but with a null ad unit. A success
         * becomes Loaded, priced at the result's priceFloor. A failure becomes Failed under this
         * provider's network.
         */
        override suspend fun load(params: DalvaVelBannerParams): DalvaVelResult<BannerAd> {
            val config = adapter.adapterConfig
            val adUnit = if (config.isEnabled) config.adUnit(params.minPrice) else null
            return when (val result = adapter.requestAd(adUnit, params, adapter.clock.now())) {
                is LoadResult.Success -> DalvaVelResult.Loaded(result.ad, Price(result.priceFloor))
                is LoadResult.Failure -> DalvaVelResult.Failed(adNetwork, result.error)
            }
        }
    }
}
