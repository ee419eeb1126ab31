/*
 * Runs a post-bid auction for one ad type. Every provider whose network passes the whitelist loads
 * at the same time. Failed, terminal and timed-out loads are dropped. The best price at or above
 * the floor wins, and every other loaded ad is destroyed.
 */
package dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import network.NetworkFilter
import pricing.Price
import tracking.AdTracker

/**
 * A post-bid auction: every provider the network filter allows loads at once within the auction's
 * timeout; the highest price at or above the floor (the params' min price or the auction's floor)
 * wins and the other ads are destroyed.
 */
open class DalvaVelController<AdT : Ad, ParamsT : DalvaVelParams, ProviderT : DalvaVelProvider<ParamsT, AdT>>(
    val adType: AdType,
    val config: DalvaVelConfig,
    val providers: DalvaVelProviders<ProviderT>,
    val tracker: AdTracker,
    val networkFilter: NetworkFilter,
) {
    suspend fun load(params: ParamsT): DalvaVelResult.Loaded<AdT>? {
        if (!config.isEnabled) return null
        val auction = config.getAuctionConfig()
        // The higher of the two floors applies. For example, a min price of 0.5 and an auction
        // floor of 1.2 give a floor of 1.2.
        val floor = maxOf(params.minPrice, auction.getFloorPrice())
        val allowed = providers.providers.filter { networkFilter.whitelist.isAllowed(it.adNetwork) }
        val loaded = coroutineScope {
            // A timeout of zero or less means no limit, because it becomes Long.MAX_VALUE. A load
            // that times out yields null, and filterIsInstance drops it.
            allowed.map { provider ->
                async { withTimeoutOrNull(auction.getTimeout().takeIf { it > 0 } ?: Long.MAX_VALUE) { provider.load(params) } }
            }.awaitAll().filterIsInstance<DalvaVelResult.Loaded<AdT>>()
        }
        // With prices 1.0, 1.5 and 2.0 against a floor of 1.2, the 2.0 ad wins. When two ads tie,
        // the first one in the list wins. When no ad reaches the floor, the winner is null.
        val winner = loaded.filter { it.price.value >= floor }.maxByOrNull { it.price.value }
        // Every loaded ad except the winner is released, including ads below the floor. The !==
        // check compares identity, so only the winning object survives.
        loaded.filter { it !== winner }.forEach { it.release() }
        return winner
    }
}
