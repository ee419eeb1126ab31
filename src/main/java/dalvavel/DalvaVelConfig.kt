package dalvavel

/**
 * A network's post-bid settings.
 */
interface DalvaVelConfig {
    val isEnabled: Boolean

    fun getAuctionConfig(): AuctionConfig
}

/**
 * The auction's floor price and its timeout in milliseconds.
 */
class AuctionConfig(private val floorPrice: Double, private val timeout: Long) {
    fun getFloorPrice(): Double = floorPrice

    fun getTimeout(): Long = timeout
}
