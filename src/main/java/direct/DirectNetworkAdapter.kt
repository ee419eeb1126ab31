/*
 * Fetches direct-network bids, one format at a time, and hands them to a mediator before its load.
 * The newest parameters for each format are kept in a map. A single loader is created per format
 * and kept, and it reads those parameters through a lambda. bidBefore picks the slot, asks for the
 * bid and passes it on.
 */
package direct

import amazon.AmazonConfig
import amazon.config.AmazonAdFormat
import amazon.config.AmazonBidParams
import amazon.loader.AmazonBidLoader
import amazon.wrapper.AmazonWrapper
import amazon.wrapper.BidResult
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import max.AdRequestFactory
import java.util.concurrent.ConcurrentHashMap
import networkcontext.AdNetworkContext
import networkcontext.NetworkAdapter

/**
 * The direct network (Amazon): a bid for a format's slot, which goes with the mediator's request.
 * One bid loads per format at a time.
 */
class DirectNetworkAdapter(config: AmazonConfig, context: AdNetworkContext) :
    NetworkAdapter<AmazonConfig>(AdNetwork.Amazon, config, context) {

    private val wrapper = AmazonWrapper()
    private val params = ConcurrentHashMap<AmazonAdFormat, AmazonBidParams>()
    private val loaders = ConcurrentHashMap<AmazonAdFormat, AmazonBidLoader>()

    /** The bid for the slot within tMax ms; null when Amazon is off, busy or gave none in time. */
    suspend fun loadBid(format: AmazonAdFormat, slotId: String, tMax: Long): BidResult? {
        // Replaces any earlier parameters for the format, and takes isEnabled from the base
        // adapter.
        params[format] = AmazonBidParams(isEnabled, format, tMax, slotId)
        // The loader is made on the first request for a format and then reused. Its lambda reads
        // the map on each call, so a reused loader sees the parameters stored just above.
        return loaders.getOrPut(format) { AmazonBidLoader(wrapper, "[Amazon $format]") { params.getValue(format) } }
            .loadAmazonBid()
    }

    /** Amazon's slot for the format, as the ads config gives it. */
    override fun adUnit(adType: AdType): String? = config.slots[adType.value]

    /**
     * Before a MAX load of the format: asks Amazon's bid on the format's slot and hands it to that load.
     * The ads config names no wait for it.
     */
    suspend fun bidBefore(mediator: NetworkAdapter<*>, adType: AdType) {
        // A mediator that is not a request factory gets no bid, and the method returns at once.
        if (mediator !is AdRequestFactory) return
        // valueOf throws IllegalArgumentException if no format has the ad type's name. A missing
        // slot is sent as an empty string, and a null bid is passed through as is.
        mediator.setAmazonBid(adType, loadBid(AmazonAdFormat.valueOf(adType.name), adUnit(adType).orEmpty(), TMAX_MILLIS))
    }

    private companion object {
        /** How long the mediator's load waits for the bid (ms). */
        const val TMAX_MILLIS = 3_000L
    }
}
