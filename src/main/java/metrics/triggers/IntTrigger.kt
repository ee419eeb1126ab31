package metrics.triggers

import android.content.SharedPreferences
import com.google.gson.k_2
import metrics.MetricHolder
import storage.LifetimeStorage
import storage.LifetimeValue

internal abstract class IntTrigger(
    baseMetric: MetricHolder,
    lifetimeStorage: LifetimeStorage,
    val trigger: TriggerKey
) : BaseMetricTrigger(baseMetric) {

    /**
     * The metric's lifetime must be a Number, or construction throws ClassCastException.
     */
    val lifetimeValue: LifetimeValue<Int> = lifetimeStorage.intValue((baseMetric.getMetric().lifetime as Number).toInt(), trigger.id)

    abstract val isSessionEnabled: Boolean

    abstract val isSessionRelayEnabled: Boolean

    override fun getKey(): TriggerKey {
        return trigger
    }

    /**
     * The baseline is written only on the first call; later calls return false and leave
     * lifetimeEditor untouched.
     */
    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        var commited: Boolean
        if (!lifetimeValue.isSaved) {
            lifetimeValue.save(lifetimeEditor, (baseMetric.getMetric().lifetime as Number).toInt())
            markLifetimeSaved(true)
            markSessionSaved(true)
            commited = true
        } else {
            commited = false
        }
        return commited
    }

    /**
     * Returns the change since the stored baseline: current 15 with baseline 10 gives lifetime 5.
     */
    override fun subtractLifetime(currentLifetime: Any?, currentSession: Any?, currentSessionRelay: Any?): TriggerData<Int>? {
        var lifetime: Int? = null
        val currentLifetime = currentLifetime as Int?
        var session = currentSession as Int?
        var sessionRelay = currentSessionRelay as Int?
        currentLifetime?.let { cl ->
            lifetime = cl - lifetimeValue.get()
        }
        // An enabled session takes the lifetime delta, so a null currentLifetime also clears
        // session.
        if (isSessionEnabled) {
            session = lifetime
        }
        if (isSessionRelayEnabled) {
            sessionRelay = lifetime
        }
        // Returns null only when all three values are null.
        if (!(lifetime == null && session == null && sessionRelay == null)) {
            return TriggerData(lifetime, session, sessionRelay)
        }
        return null
    }

    override fun writeJson(json: k_2) {
        val lastEvaluatedData = evaluateSnapshot(baseMetric.getMetric()) as TriggerData<Int>?
        Trigger.JsonFields.writeNumber(json, trigger.lifetimeName, lastEvaluatedData?.lifetime as Int?)
        Trigger.JsonFields.writeNumber(json, trigger.sessionName, lastEvaluatedData?.session as Int?)
        Trigger.JsonFields.writeNumber(json, trigger.sessionRelayName, lastEvaluatedData?.sessionRelay as Int?)
    }
}
