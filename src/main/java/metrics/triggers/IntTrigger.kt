/*
 * Measures an integer metric as the difference from a baseline stored under the trigger key's id,
 * and builds lifetime, session and session-relay values from it. commitLifetime writes the
 * baseline once and calls markLifetimeSaved and markSessionSaved. Subclasses decide, through
 * isSessionEnabled and isSessionRelayEnabled, whether compute replaces the incoming session values
 * with the delta.
 */
package metrics.triggers

import android.content.SharedPreferences
import com.google.gson.JsonObject
import metrics.MetricHolder
import prefs.DoubleStorage
import prefs.LifetimeValue

internal abstract class IntTrigger(
    baseMetric: MetricHolder<Int>,
    lifetimeStorage: DoubleStorage,
    val trigger: TriggerKey
) : BaseMetricTrigger<Int, Int>(baseMetric) {

    val lifetimeValue: LifetimeValue<Int> = lifetimeStorage.intValue(baseMetric.getMetric().realValue, trigger.id)

    abstract fun isSessionEnabled(): Boolean

    abstract fun isSessionRelayEnabled(): Boolean

    override val key: TriggerKey get() = trigger

    /**
     * Returns true only on the first save; once the baseline exists, it returns false and does
     * nothing.
     */
    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        var committed: Boolean
        if (!lifetimeValue.isSaved) {
            lifetimeValue.save(lifetimeEditor, baseMetric.getMetric().realValue)
            markLifetimeSaved(true)
            markSessionSaved(true)
            committed = true
        } else {
            committed = false
        }
        return committed
    }

    override fun compute(currentLifetime: Int?, currentSession: Int?, currentSessionRelay: Int?): TriggerData<Int>? {
        var lifetime: Int? = null
        var session = currentSession
        var sessionRelay = currentSessionRelay
        // For example, a current value of 12 and a baseline of 5 give 7. When a session flag is
        // on, that delta also replaces the passed-in session or relay value, and the same happens
        // when the delta is null.
        currentLifetime?.let { cl ->
            lifetime = cl - lifetimeValue.get()
        }
        if (isSessionEnabled()) {
            session = lifetime
        }
        if (isSessionRelayEnabled()) {
            sessionRelay = lifetime
        }
        if (!(lifetime == null && session == null && sessionRelay == null)) {
            return TriggerData(lifetime, session, sessionRelay)
        }
        return null
    }

    override fun writeJson(json: JsonObject) {
        val lastEvaluatedData = evaluateSnapshot(baseMetric.getMetric())
        Trigger.JsonFields.writeNumber(json, trigger.lifetimeKey, lastEvaluatedData?.lifetime)
        Trigger.JsonFields.writeNumber(json, trigger.sessionKey, lastEvaluatedData?.session)
        Trigger.JsonFields.writeNumber(json, trigger.sessionRelayKey, lastEvaluatedData?.sessionRelay)
    }
}
