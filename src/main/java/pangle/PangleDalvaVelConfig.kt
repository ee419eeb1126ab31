/*
 * Config holding placement ids keyed by price-floor strings. adUnit skips keys that don't parse as
 * numbers and returns the lowest floor at or above minPrice. With keys "0.5", "1.0" and "x" and a
 * minPrice of 0.8 it returns the 1.0 entry, and with a minPrice of 2 it returns null.
 */
package pangle

import dalvavel.AuctionConfig
import dalvavel.DalvaVelConfig
import java.util.TreeMap
import pricefloor.PriceFloor

internal data class PangleDalvaVelConfigImpl(
    override val isEnabled: Boolean,
    val appId: String,
    val placementIds: TreeMap<String, String>,
    private val auctionConfig: AuctionConfig,
) : DalvaVelConfig {
    override fun getAuctionConfig(): AuctionConfig = auctionConfig

    /** The placement ids are keyed by their price floor. */
    override fun adUnit(minPrice: Double): Pair<PriceFloor, String>? = placementIds.entries
        .mapNotNull { (floor, id) -> floor.toDoubleOrNull()?.let { PriceFloor(it) to id } }
        .filter { it.first.value >= minPrice }.minByOrNull { it.first.value }
}
