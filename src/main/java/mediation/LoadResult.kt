/*
 * Success carries the ad with an optional bid and price; Error carries only a message.
 */
package mediation

import app.billing.events.Ad
import pricing.Price

/**
 * What a mediator load gives: the ad with its price, or the failure.
 */
sealed class LoadResult {
    data class Success(val ad: Ad, val bid: Price?, val price: Price?) : LoadResult()

    data class Error(val message: String) : LoadResult()
}
