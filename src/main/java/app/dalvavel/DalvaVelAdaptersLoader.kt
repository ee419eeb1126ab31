/*
 * Declares a post-bid adapter loader. load takes an impression, an AttemptCounter, an optional bid
 * price, params, a timeout and a cache flag, and returns a flow of results. The other two methods
 * reset cached state.
 */
package app.dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import impression.ImpressionId
import kotlinx.coroutines.flow.Flow
import pricing.Price

/**
 * Loads post-bid results from a set of adapters.
 */
interface DalvaVelAdaptersLoader<AdT : Ad, ParamsT : DalvaVelParams> {
    fun resetCache(resetAll: Boolean)

    fun clearBid(adNetwork: AdNetwork)

    fun load(
        impressionId: ImpressionId,
        attempts: AttemptCounter,
        bid: Price?,
        params: ParamsT,
        timeout: Long,
        useCache: Boolean
    ): Flow<DalvaVelResult<AdT>>
}
