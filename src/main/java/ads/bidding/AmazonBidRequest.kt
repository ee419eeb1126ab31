/*
 * Records one bid's result. The caller sets startTimestamp, and success or fail stores the price
 * points or the error and stamps endTimestamp from the request's own clock, so end minus start is
 * the bid's duration.
 */
package ads.bidding

import clock.Clock
import com.applovin.mediation.MaxAdFormat
import com.lorrafen.ads.AdNetwork

/**
 * One header-bidding request for a network and format: when it started, and its price points or failure.
 */
class AmazonBidRequest(val adNetwork: AdNetwork, val adFormat: MaxAdFormat) {
    val clock = Clock()
    var startTimestamp: Long = 0
    var endTimestamp: Long = 0
    var pricePoints: String? = null
    var error: String? = null

    fun success(pricePoints: String) {
        this.pricePoints = pricePoints
        endTimestamp = clock.now()
    }

    fun fail(error: String?) {
        this.error = error
        endTimestamp = clock.now()
    }
}
