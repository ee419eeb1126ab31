package pangle

import dalvavel.AuctionConfig
import dalvavel.DalvaVelConfig
import java.util.TreeMap

internal data class PangleDalvaVelConfigImpl(
    override val isEnabled: Boolean,
    val appId: String,
    val placementIds: TreeMap<String, String>,
    private val auctionConfig: AuctionConfig,
) : DalvaVelConfig {
    override fun getAuctionConfig(): AuctionConfig = auctionConfig
}
