/*
 * Base trigger on the price of the latest revenue record, read from a revenue history list. On the
 * first commitLifetime it stores a timestamp once, and from then on the lifetime value counts only
 * records newer than that time. Subclasses supply two lock flags. When a lock is set, the session
 * or relay value is replaced by the lifetime value. writeJson evaluates a snapshot of the current
 * metric and writes all three values rounded to hundredths.
 */
package triggers

import android.content.SharedPreferences
import com.google.gson.JsonObject
import revenue.RevenueHistoryRecord
import revenue.RevenueHistoryStorage
import prefs.DoubleStorage
import metrics.triggers.BaseMetricTrigger
import metrics.triggers.Trigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import values.DoubleValue

internal abstract class InterRevenueLastTrigger(
    baseMetric: RevenueHistoryStorage,
    lifetimeStorage: DoubleStorage
) : BaseMetricTrigger<List<RevenueHistoryRecord>, DoubleValue>(baseMetric) {
    /**
     * Built from the construction time and the int_rev_last key. compute compares record times
     * against its stored value.
     */
    private val lastRevenueStorage =
        lifetimeStorage.longValue(System.currentTimeMillis(), "int_rev_last")

    protected abstract fun markRevenueSaved()
    protected abstract fun markImpressionSaved()

    /**
     * Commits only once. While the timestamp is unsaved, it writes the current time, sets both
     * locks through the subclass and returns true; every later call returns false.
     */
    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        if (!lastRevenueStorage.isSaved) {
            baseMetric.getMetric().realValue
            lastRevenueStorage.commit(lifetimeEditor, System.currentTimeMillis())

            markRevenueSaved()
            markImpressionSaved()
            return true
        }

        return false
    }

    override fun writeJson(json: JsonObject) {
        val triggerValue = evaluateSnapshot(baseMetric.getMetric())

        Trigger.JsonFields.writeNumber(json, key.lifetimeKey, triggerValue?.lifetime?.value?.roundToHundredths())
        Trigger.JsonFields.writeNumber(json, key.sessionKey, triggerValue?.session?.value?.roundToHundredths())
        Trigger.JsonFields.writeNumber(
            json,
            key.sessionRelayKey,
            triggerValue?.sessionRelay?.value?.roundToHundredths()
        )
    }

    /**
     * The lists count as changed only when the last record's price differs, so an old last price
     * of 1.5 and a new last price of 1.5 give null even if records were added.
     */
    override fun valueIfChanged(
        oldValue: List<RevenueHistoryRecord>?,
        newValue: List<RevenueHistoryRecord>?
    ): List<RevenueHistoryRecord>? {
        val newValueSimple = newValue?.lastOrNull()?.price?.let { DoubleValue(it) }
        val oldValueSimple = oldValue?.lastOrNull()?.price?.let { DoubleValue(it) }

        return if (oldValueSimple == newValueSimple) null else newValue
    }

    override fun compute(
        lifetime: List<RevenueHistoryRecord>?,
        session: List<RevenueHistoryRecord>?,
        sessionRelay: List<RevenueHistoryRecord>?
    ): TriggerData<DoubleValue>? {
        // Takes the latest record strictly after the stored time; with a stored 1000 and records
        // at 900 and 1200, the 1200 record's price is used.
        val revenue = lifetime?.lastOrNull {
            it.time > lastRevenueStorage.get()
        }?.price?.let { DoubleValue(it) }
        val arpuSession = if (isRevenueLocked) {
            revenue
        } else {
            if (session == null) {
                null
            } else {
                session.lastOrNull()?.price?.let { DoubleValue(it) }
            }
        }

        val arpuSessionRelay = if (isImpressionLocked) {
            revenue
        } else {
            sessionRelay?.lastOrNull()?.price?.let { DoubleValue(it) }
        }

        // Returns null only when all three values are null.
        return if (revenue == null && arpuSession == null && arpuSessionRelay == null) {
            null
        } else {
            TriggerData(revenue, arpuSession, arpuSessionRelay)
        }
    }

    protected abstract val isImpressionLocked: Boolean
    protected abstract val isRevenueLocked: Boolean

    override val key: TriggerKey = TriggerKey.InterRevenueLast
}
