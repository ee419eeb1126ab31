/*
 * Supplies the bid parameters that the loader reads on each use.
 */
package amazon.loader

import amazon.config.AmazonBidParams

fun interface BidConfigProvider {
    fun getBidConfig(): AmazonBidParams
}
