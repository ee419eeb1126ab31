/*
 * Wraps an IntTrigger so that save outcomes become its session switches: a lifetime save sets the
 * session switch, and a session save sets the session-relay switch. Its check returns null for
 * every input.
 */
package triggers

import metrics.MetricHolder
import metrics.triggers.IntTrigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import metrics.triggers.TriggerSettings
import prefs.DoubleStorage

internal class IntSessionTrigger(
    metricHolder: MetricHolder<Int>,
    lifetimeStorage: DoubleStorage,
    key: TriggerKey,
) : IntTrigger(metricHolder, lifetimeStorage, key) {
    /**
     * Both flags start false and follow the latest save callback, so each switch reads false until
     * its matching save reports true.
     */
    var enabled: Boolean = false
    var ready: Boolean = false

    override fun checkTrigger(data: TriggerData<Int>, settings: TriggerSettings): TriggerResult<Int>? {
        return null
    }

    override fun markLifetimeSaved(saved: Boolean) {
        enabled = saved
    }

    override fun markSessionSaved(saved: Boolean) {
        ready = saved
    }

    override fun isSessionRelayEnabled(): Boolean {
        return ready
    }

    override fun isSessionEnabled(): Boolean {
        return enabled
    }
}
