/*
 * Keeps two save outcomes on a MetricTrigger and reports them back as its enable switches: the
 * lifetime-save flag drives the revenue switch and the session-save flag drives the impression
 * switch. Its check never produces a result.
 */
package triggers

import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import metrics.triggers.TriggerSettings
import revenue.CounterStorage
import revenue.PriceStorage
import prefs.DoubleStorage
import values.DoubleValue

internal class BoolSessionTrigger(
    priceStorage: PriceStorage,
    counterStorage: CounterStorage,
    doubleStorage: DoubleStorage,
    key: TriggerKey,
) : MetricTrigger(priceStorage, counterStorage, doubleStorage, key) {
    /**
     * Starts false, so revenue stays off until markLifetimeSaved(true) is called.
     */
    var enabled: Boolean = false
    /**
     * Likewise false until markSessionSaved(true); a later call with false turns impressions back
     * off.
     */
    var ready: Boolean = false

    override fun checkTrigger(data: TriggerData<DoubleValue>, settings: TriggerSettings): TriggerResult<DoubleValue>? {
        return null
    }

    override fun markLifetimeSaved(saved: Boolean) {
        enabled = saved
    }

    override fun markSessionSaved(saved: Boolean) {
        ready = saved
    }

    override fun isRevenueEnabled(): Boolean {
        return enabled
    }

    override fun isImpressionEnabled(): Boolean {
        return ready
    }
}
