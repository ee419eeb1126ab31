/*
 * Concrete revenue-last trigger that keeps the two lock flags as plain vars and never fires,
 * because checkTrigger always returns null.
 */
package triggers

import metrics.triggers.TriggerSettings
import revenue.RevenueHistoryStorage
import prefs.DoubleStorage
import metrics.triggers.TriggerData
import metrics.triggers.TriggerResult
import values.DoubleValue

internal class InterRevenueLastTriggerImpl(
    baseMetric: RevenueHistoryStorage,
    lifetimeStorage: DoubleStorage
) : InterRevenueLastTrigger(baseMetric, lifetimeStorage) {
    override var isRevenueLocked = false
    override var isImpressionLocked = false

    /**
     * The base commitLifetime calls both of these, setting both locks to true. markSessionSaved
     * then sets the impression lock to whatever value it is passed.
     */
    override fun markRevenueSaved() {
        isRevenueLocked = true
    }

    override fun markImpressionSaved() {
        isImpressionLocked = true
    }

    // Clears the revenue lock whatever value is passed.
    override fun markLifetimeSaved(saved: Boolean) {
        isRevenueLocked = false
    }

    override fun markSessionSaved(saved: Boolean) {
        isImpressionLocked = saved
    }

    override fun checkTrigger(
        data: TriggerData<DoubleValue>,
        settings: TriggerSettings
    ): TriggerResult<DoubleValue>? {
        // Only the data computed by the base class is written to JSON, and no result is ever
        // produced.
        return null
    }
}
