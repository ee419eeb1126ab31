/*
 * Int trigger that fires when the lifetime, session or session-relay value exactly equals an entry
 * in the settings' first lists. Each list is matched on its own, and a result is built when at
 * least one of them matches. The two save marks set flags that are read back through
 * isSessionEnabled and isSessionRelayEnabled.
 */
package triggers

import metrics.triggers.TriggerSettings
import logs.Loggers
import metrics.MetricHolder
import prefs.DoubleStorage
import metrics.triggers.IntTrigger
import metrics.triggers.IntTriggerResult
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import java.util.logging.Level

internal class FirstRangeTrigger(
    metric: MetricHolder<Int>,
    lifetimeStorage: DoubleStorage,
    key: TriggerKey
) : IntTrigger(metric, lifetimeStorage, key) {
    private var firstEnabled = false
    private var secondEnabled = false

    override fun isSessionEnabled(): Boolean = firstEnabled
    override fun isSessionRelayEnabled(): Boolean = secondEnabled

    /**
     * The lifetime save mark feeds isSessionEnabled, while the session save mark below feeds
     * isSessionRelayEnabled.
     */
    override fun markLifetimeSaved(saved: Boolean) {
        firstEnabled = saved
    }

    override fun markSessionSaved(saved: Boolean) {
        secondEnabled = saved
    }

    override fun checkTrigger(
        data: TriggerData<Int>,
        settings: TriggerSettings
    ): TriggerResult<Int>? {
        val logger = Loggers.configTrigger
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "[ConfigTrigger] check fired $trigger. value $data")
        }

        val lifetime = settings.firstLifetime?.firstOrNull { it == data.lifetime }
        val session = settings.firstSession?.firstOrNull { it == data.session }
        val relay = settings.firstSessionRelay?.firstOrNull { it == data.sessionRelay }

        // A null or non-matching list leaves its slot null; firstSession [5] with session 5 and no
        // other match gives a result with only session set to 5.
        return if (lifetime == null && session == null && relay == null) {
            null
        } else {
            IntTriggerResult(trigger, lifetime, session, relay)
        }
    }
}
