/*
 * Exactly one of three cases is possible: a loaded ad with its numeric price, a skip with its
 * reason, or an error text.
 */
package mediation

import app.billing.events.Ad

/** What a rewarded mediator load gives: the ad with its price, a skip (with why), or the failure. */
sealed class LoaderResult {
    data class Loaded(val ad: Ad, val price: Double) : LoaderResult()

    data class Skipped(val reason: String) : LoaderResult()

    data class Failed(val error: String) : LoaderResult()
}
