package dalvavel

/**
 * A network's post-bid settings.
 */
interface DalvaVelConfig {
    val isEnabled: Boolean

    fun getAuctionConfig(): AuctionConfig
}

/** A network's post-bid switch for one format, with its auction. */
data class DalvaVelConfigImpl(
    override val isEnabled: Boolean,
    private val auctionConfig: AuctionConfig = AuctionConfig(0.0, 0)
) : DalvaVelConfig {
    override fun getAuctionConfig(): AuctionConfig = auctionConfig
}

/**
 * The auction's floor price and its timeout in milliseconds.
 */
data class AuctionConfig(private val floorPrice: Double, private val timeout: Long) {
    fun getFloorPrice(): Double = floorPrice

    fun getTimeout(): Long = timeout
}
