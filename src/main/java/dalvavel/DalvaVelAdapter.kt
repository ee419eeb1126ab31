/*
 * Describes one ad network's post-bid adapter. It says whether the adapter is enabled, names its
 * network and priority, maps a bid to the prices the network can serve, and loads an ad at a
 * chosen price by suspending.
 */
package dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import pricing.Price

/**
 * One network's post-bid requests: the prices it can serve and the load at a price.
 */
interface DalvaVelAdapter<ParamsT : DalvaVelParams, AdT : Ad> {
    val isEnabled: Boolean
    val adNetwork: AdNetwork
    val priority: Int

    /** Added to the bid to give the first price asked. */
    fun priceOffset(): Double

    /** The price the network can serve at or above [price], or null when none. */
    fun resolvePrice(price: Double): Price?

    /** [count] prices from [price] downwards or upwards, as the network serves them. */
    fun resolvePoundPrices(price: Double, count: Int): List<Price>

    suspend fun load(params: ParamsT, price: Price): DalvaVelResult<AdT>
}
