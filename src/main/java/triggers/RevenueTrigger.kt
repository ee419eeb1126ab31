/*
 * Concrete ARPU trigger whose save marks toggle the flags read by the base compute. Its
 * checkTrigger always returns null, so it never fires.
 */
package triggers

import metrics.triggers.TriggerSettings
import revenue.CounterStorage
import revenue.PriceStorage
import prefs.DoubleStorage
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import values.DoubleValue

internal class RevenueTrigger(
    revenueMetric: PriceStorage,
    impressionMetric: CounterStorage,
    lifetimeStorage: DoubleStorage,
    key: TriggerKey,
) : MetricTrigger(revenueMetric, impressionMetric, lifetimeStorage, key) {

    private var revenueOn = false
    private var impressionOn = false
    override fun isRevenueEnabled() = revenueOn
    override fun isImpressionEnabled() = impressionOn

    /**
     * Once set by a lifetime commit, revenueOn makes the session value equal the lifetime ARPU,
     * and impressionOn does the same for the relay value.
     */
    override fun markLifetimeSaved(saved: Boolean) {
        revenueOn = saved
    }

    override fun markSessionSaved(saved: Boolean) {
        impressionOn = saved
    }

    override fun checkTrigger(
        data: TriggerData<DoubleValue>,
        settings: TriggerSettings
    ): TriggerResult<DoubleValue>? {
        return null
    }
}
