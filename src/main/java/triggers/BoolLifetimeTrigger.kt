/*
 * Extends DoubleTrigger with two flags, enabled and ready, that record save callbacks; its check
 * returns null for every data and settings pair, so it never yields a result.
 */
package triggers

import metrics.triggers.DoubleTrigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerResult
import metrics.triggers.TriggerSettings
import revenue.PriceStorage
import prefs.DoubleStorage
import values.DoubleValue

internal class BoolLifetimeTrigger(
    priceStorage: PriceStorage,
    doubleStorage: DoubleStorage,
) : DoubleTrigger(priceStorage, doubleStorage) {
    var enabled: Boolean = false
    var ready: Boolean = false

    override fun checkTrigger(data: TriggerData<DoubleValue>, settings: TriggerSettings): TriggerResult<DoubleValue>? {
        return null
    }

    override fun markLifetimeSaved(saved: Boolean) {
        enabled = false
    }

    /**
     * ready mirrors the latest session-save outcome, so it is true only after a call with saved =
     * true.
     */
    override fun markSessionSaved(saved: Boolean) {
        ready = saved
    }
}
