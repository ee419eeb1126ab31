/*
 * Trigger on the tracker's day count that only fires, and only reports a real value, when the
 * tracker says it is from first start. It keeps no lifetime or session storage of its own, so
 * commitLifetime always returns false and the save marks do nothing. Day changes reach
 * checkTrigger through a ValueChangeFlow built on the tracker's day flow.
 */
package triggers

import android.content.SharedPreferences
import com.google.gson.JsonObject
import metrics.triggers.TriggerSettings
import app.norneren.NorneRen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import logs.Loggers
import metrics.triggers.IntTriggerResult
import metrics.triggers.Trigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import java.util.logging.Level

internal class DayTrigger(private val tracker: NorneRen) : Trigger<Int> {
    /**
     * drop(1) skips the value current at subscription, so only later day changes are emitted.
     */
    private val flow = ValueChangeFlow(tracker.dayFlow.drop(1), this)

    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean = false
    override fun markLifetimeSaved(saved: Boolean) {}
    override fun markSessionSaved(saved: Boolean) {}

    override fun writeJson(json: JsonObject) {
        // Writes -1 in place of the day when the tracker is not from first start.
        val day = if (tracker.isFromFirstStart()) tracker.day else -1
        Trigger.JsonFields.writeNumber(json, key.lifetimeKey, day)
    }

    override fun observe(): Flow<TriggerData<Int>> {
        return flow
    }

    override fun checkTrigger(
        data: TriggerData<Int>,
        settings: TriggerSettings
    ): TriggerResult<Int>? {
        if (!tracker.isFromFirstStart()) {
            return null
        }

        val logger = Loggers.configTrigger
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "[ConfigTrigger] check fired $key. value ${data.lifetime}")
        }

        // Returns the configured day equal to data.lifetime, or null when days is null or nothing
        // matches; days [1, 3, 7] with lifetime 3 gives a result holding 3.
        return settings
            .days
            ?.firstOrNull { it == data.lifetime }
            ?.let { IntTriggerResult(key, it, null, null) }
    }

    override val key: TriggerKey = TriggerKey.Day
}
