/*
 * Plugs a BidConfigProvider into the base Amazon loader, so each getBidConfig call reads the
 * provider's current params rather than fixed ones.
 */
package amazon.loader

import amazon.config.AmazonBidParams
import amazon.wrapper.AmazonWrapper

/**
 * Amazon bids with the params [config] gives at each step.
 */
class AmazonBidLoader(amazonWrapper: AmazonWrapper, tag: String, private val config: BidConfigProvider) :
    BaseAmazonBidLoader(amazonWrapper, tag) {

    override fun getBidConfig(): AmazonBidParams = config.getBidConfig()
}
