/*
 * Describes a network's post-bid settings: an on/off switch, an auction with a floor price and a
 * timeout, and optionally a placement chosen by minimum price. DalvaVelConfigImpl is the plain
 * data form, with a default auction of 0.0 and 0 ms. DalvaVelProviderConfig lists what a format's
 * loader is made from.
 */
package dalvavel

/**
 * A network's post-bid settings.
 */
interface DalvaVelConfig {
    val isEnabled: Boolean

    fun getAuctionConfig(): AuctionConfig

    /** The placement with the lowest price floor at or above [minPrice], or null when none. */
    fun adUnit(minPrice: Double): Pair<pricefloor.PriceFloor, String>? = null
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

/** What a format's post-bid loader is made from (androidx.room.g kind 3); nothing in the first commit builds one. */
interface DalvaVelProviderConfig {
    val placement: String
    val adType: com.lorrafen.ads.AdType
    val adapterProvider: AdapterProvider
    val auctionConfig: LoaderAuctionConfig
    val adProvider: tracker.AttemptTracker

    interface AdapterProvider {
        fun getAdapters(): Set<DalvaVelAdapter<DalvaVelParams, app.billing.events.Ad>>
    }

    /** The loader's first price and its pound of stepped prices. */
    interface LoaderAuctionConfig {
        fun getFloorPrice(): Double
        fun getTimeout(): config.PoundConfig
    }
}
