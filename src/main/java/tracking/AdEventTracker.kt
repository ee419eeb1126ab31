/*
 * Keeps a list of load records: startLoad appends one record per load, and finishLoad fills in the
 * outcome on that provider's newest record.
 */
package tracking

import com.lorrafen.ads.AdProvider
import pricing.Price

/**
 * Records each ad load: when it started, and how it finished.
 */
class AdEventTracker {
    data class Load(val provider: AdProvider, val startTime: Long, var error: String? = null, var instanceId: String? = null, var price: Price? = null)

    val loads = mutableListOf<Load>()

    fun startLoad(provider: AdProvider, startTime: Long) {
        loads += Load(provider, startTime)
    }

    fun finishLoad(provider: AdProvider, error: String? = null, instanceId: String? = null, price: Price? = null) {
        // Only the last matching record changes: with two loads of provider P, the second one gets
        // the result; with no matching load, nothing happens.
        loads.lastOrNull { it.provider == provider }?.let {
            it.error = error
            it.instanceId = instanceId
            it.price = price
        }
    }
}
