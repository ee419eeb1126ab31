package app.dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import pricing.Price
import kotlinx.coroutines.flow.Flow

/**
 * Entries are keyed by ad network, not by adapter, so adapters of the same network share one
 * cached flow and result. Only a strictly higher non-null top price drops everything cached. A
 * null price is stored without clearing anything.
 */
interface DalvaVelLoaderCache<AdT : Ad, ParamsT : DalvaVelParams> {

    /**
     * Wraps the given [flow] into a flow that is cached for the adapter's network until it completes.
     *
     * @param adapter The post-bid adapter associated with the flow.
     * @param timeoutMillis Timeout for the wrapped flow, in milliseconds.
     * @param flow The original flow to wrap.
     * @return The cached flow.
     */
    fun createCachedFlow(
        adapter: DalvaVelAdapter<ParamsT, AdT>,
        timeoutMillis: Long,
        flow: Flow<DalvaVelResult<AdT>>
    ): Flow<DalvaVelResult<AdT>>

    /**
     * Stores [price] as the current top price.
     *
     * If [price] is higher than the previously stored one (or none was stored),
     * all cached bids are cleared and [onNewTopPrice] is invoked.
     *
     * @param price The new price, may be `null`.
     * @param onNewTopPrice A callback to be executed when a new highest price is set.
     */
    fun updateTopPrice(
        price: Price?,
        onNewTopPrice: () -> Unit
    )

    /**
     * Returns a flow that reuses the cached result or the in-progress loader for the [adapter]'s network.
     *
     * @param adapter The post-bid adapter to look for.
     * @return The cached flow if available, otherwise `null`.
     */
    fun getCachedFlow(adapter: DalvaVelAdapter<ParamsT, AdT>): Flow<DalvaVelResult<AdT>>?

    /**
     * Clears all cached loader states and results.
     */
    fun clearAll()

    /**
     * Clears the cached loader state and result for a specific [adNetwork].
     */
    fun clearBid(adNetwork: AdNetwork)
}
