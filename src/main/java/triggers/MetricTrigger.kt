/*
 * Computes average revenue per impression from a price metric and an impression counter. On the
 * first commitLifetime it stores the current revenue and impression totals as a baseline under the
 * key prefix plus _rev and _imp. Lifetime ARPU is then the revenue growth since that baseline
 * divided by the impressions since it. Session and relay values come from the metric's own session
 * figures unless the subclass reports revenue or impression enabled, in which case they take the
 * lifetime ARPU. writeJson rounds each value to hundredths.
 */
package triggers

import android.content.SharedPreferences
import com.google.gson.JsonObject
import revenue.CounterStorage
import revenue.PriceStorage
import prefs.DoubleStorage
import metrics.triggers.BaseMetricTrigger
import metrics.triggers.Trigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import values.DoubleValue

internal abstract class MetricTrigger(
    private val revenueMetric: PriceStorage,
    private val impressionMetric: CounterStorage,
    lifetimeStorage: DoubleStorage,
    override val key: TriggerKey
) : BaseMetricTrigger<DoubleValue, DoubleValue>(revenueMetric) {
    /**
     * Both baseline storages are built from the metric values read at construction time.
     */
    private val revenueStorage =
        lifetimeStorage.doubleValue(key.prefix + "_rev", revenueMetric.getMetric().realValue.value)

    private val impressionStorage = lifetimeStorage.intValue(
        impressionMetric.getMetric().realValue.toInt(),
        key.prefix + "_imp"
    )

    protected abstract fun isRevenueEnabled(): Boolean
    protected abstract fun isImpressionEnabled(): Boolean

    /**
     * Runs only once. It commits both baselines, calls both save marks with true and returns true;
     * after that it returns false.
     */
    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        if (!revenueStorage.isSaved) {
            val revenue = revenueMetric.getMetric().realValue
            val impression = impressionMetric.getMetric().realValue.toInt()

            revenueStorage.commit(lifetimeEditor, revenue.value)
            impressionStorage.commit(lifetimeEditor, impression)
            markLifetimeSaved(true)
            markSessionSaved(true)
            return true
        }

        return false
    }

    override fun writeJson(json: JsonObject) {
        val triggerValue = evaluateSnapshot(revenueMetric.getMetric())

        Trigger.JsonFields.writeNumber(json, key.lifetimeKey, triggerValue?.lifetime?.value?.roundToHundredths())
        Trigger.JsonFields.writeNumber(json, key.sessionKey, triggerValue?.session?.value?.roundToHundredths())
        Trigger.JsonFields.writeNumber(
            json,
            key.sessionRelayKey,
            triggerValue?.sessionRelay?.value?.roundToHundredths()
        )
    }

    override fun compute(
        lifetime: DoubleValue?,
        session: DoubleValue?,
        sessionRelay: DoubleValue?
    ): TriggerData<DoubleValue>? {
        val impressionMetric = impressionMetric.getMetric()
        // Impressions since the baseline: a total of 12 with a baseline of 10 gives 2.
        val impressionLifetime = impressionMetric.realValue.toInt() - impressionStorage.get()

        // When there are zero impressions since the baseline, the result is null, which avoids a
        // division by zero. Revenue 5.0 against a baseline of 3.0 with 2 impressions gives 1.0.
        val arpu = if (impressionLifetime != 0 && lifetime != null) {
            val revenueLifetime = lifetime.value - revenueStorage.get()
            DoubleValue(revenueLifetime / impressionLifetime)
        } else null
        val arpuSession = if (isRevenueEnabled()) {
            arpu
        } else {
            if (impressionMetric.session.toInt() != 0 && session != null) {
                DoubleValue(session.value / impressionMetric.session.toDouble())
            } else null
        }

        val impressionRelay = impressionMetric.sessionRelay?.toInt()
        val arpuSessionRelay = if (isImpressionEnabled()) {
            arpu
        } else {
            // A null or zero relay count, or no relay revenue, leaves the relay ARPU null.
            if (impressionRelay == null || impressionRelay == 0 || sessionRelay == null) {
                null
            } else {
                DoubleValue(sessionRelay.value / impressionRelay)
            }
        }

        // Returns null only when all three values are null.
        return if (arpu == null && arpuSession == null && arpuSessionRelay == null) {
            null
        } else {
            TriggerData(arpu, arpuSession, arpuSessionRelay)
        }
    }
}
