/*
 * Turns a price metric's running total into a delta from a persisted baseline and writes it to
 * JSON. commitLifetime saves the baseline once and sets the enabled and ready flags. compute uses
 * those flags to decide whether the session and session-relay values are replaced by the delta.
 * writeJson takes a snapshot through evaluateSnapshot and writes each of the three values after
 * passing it through roundToHundredths.
 */
package metrics.triggers

import android.content.SharedPreferences
import com.google.gson.JsonObject
import revenue.PriceStorage
import prefs.DoubleStorage
import prefs.LifetimeValue
import triggers.BoolLifetimeTrigger
import values.DoubleValue

internal abstract class DoubleTrigger(
    baseMetric: PriceStorage,
    lifetimeStorage: DoubleStorage
) : BaseMetricTrigger<DoubleValue, DoubleValue>(baseMetric) {

    override val key: TriggerKey = TriggerKey.InterRevenueSum

    /**
     * The baseline is stored under the "int_rev_sum" key, with the metric's real value at
     * construction passed as the second argument.
     */
    val lifetimeValue: LifetimeValue<Double> = lifetimeStorage.doubleValue("int_rev_sum", baseMetric.getMetric().realValue.value)

    /**
     * Returns true only on the first call, when no baseline is saved yet; later calls change
     * nothing and return false.
     */
    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        var committed: Boolean
        if (!lifetimeValue.isSaved) {
            lifetimeValue.save(lifetimeEditor, baseMetric.getMetric().realValue.value)
            (this as BoolLifetimeTrigger).enabled = true
            this.ready = true
            committed = true
        } else {
            committed = false
        }
        return committed
    }

    override fun compute(currentLifetime: DoubleValue?, currentSession: DoubleValue?, currentSessionRelay: DoubleValue?): TriggerData<DoubleValue>? {
        var doubleVal: DoubleValue? = null
        var currentSession = currentSession
        var currentSessionRelay = currentSessionRelay
        // For example, a lifetime of 12.5 with a baseline of 10.0 gives a delta of 2.5; a null
        // lifetime leaves the delta null.
        currentLifetime?.let { cur ->
            doubleVal = DoubleValue(cur.value - (lifetimeValue.get() as Number).toDouble())
        }
        if ((this as BoolLifetimeTrigger).enabled) {
            currentSession = doubleVal
        }
        if (ready) {
            currentSessionRelay = doubleVal
        }
        // Null is returned only when the delta, session and relay values are all null.
        if (!(doubleVal == null && currentSession == null && currentSessionRelay == null)) {
            return TriggerData(doubleVal, currentSession, currentSessionRelay)
        }
        return null
    }

    override fun writeJson(json: JsonObject) {
        val lastEvaluatedData = evaluateSnapshot(baseMetric.getMetric())
        val lifetimeValue: DoubleValue? = lastEvaluatedData?.lifetime
        var number: Double? = null
        val lifetime: Double? = lifetimeValue?.let { it.value.roundToHundredths() }
        Trigger.JsonFields.writeNumber(json, key.lifetimeKey, lifetime)
        val sessionValue: DoubleValue? = lastEvaluatedData?.session
        var session: Double? = null
        if (sessionValue != null) {
            session = sessionValue.value.roundToHundredths()
        }
        Trigger.JsonFields.writeNumber(json, key.sessionKey, session)
        val sessionRelayValue: DoubleValue? = lastEvaluatedData?.sessionRelay
        if (sessionRelayValue != null) {
            number = sessionRelayValue.value.roundToHundredths()
        }
        Trigger.JsonFields.writeNumber(json, key.sessionRelayKey, number)
    }
}
