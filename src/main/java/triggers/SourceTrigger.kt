/*
 * Maps the attribution source to a String trigger. SourceFlow watches the provider's source
 * results, keeps the last changed value in the lifetime storage entry "source", and emits it.
 * checkTrigger fires when that value matches any allowed value in the settings, ignoring case, and
 * writeJson reports the stored source if there is one.
 */
package triggers

import android.content.SharedPreferences
import attribution.SourceProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import logging.Loggers
import metrics.triggers.StringTriggerResult
import metrics.triggers.Trigger
import metrics.triggers.TriggerData
import metrics.triggers.TriggerKey
import metrics.triggers.TriggerResult
import metrics.triggers.TriggerSettings
import prefs.DoubleStorage
import prefs.LifetimeValue
import java.util.logging.Level

internal class SourceTrigger(provider: SourceProvider, lifetimeStorage: DoubleStorage) : Trigger<String> {
    override val key = TriggerKey.Source
    /**
     * Shared with SourceFlow, which reads this value for comparison and writes each new value into
     * it.
     */
    val sourceStorage: LifetimeValue<String?> = lifetimeStorage.createValue("source")
    val flow = SourceFlow(provider.sourceHub.tracker.sourceFlow, this)

    override fun markLifetimeSaved(saved: Boolean) {}

    override fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        return false
    }

    override fun observe(): Flow<TriggerData<String>> {
        return flow
    }

    override fun checkTrigger(data: TriggerData<String>, settings: TriggerSettings): TriggerResult<String>? {
        val log = Loggers.configLogger
        if (log.enabled) {
            log.logger.log(Level.FINE, "[ConfigTrigger] check fired $key. value ${data.lifetime}")
        }

        // With no allowed list in the settings, the trigger never fires.
        val allowedValues = settings.allowedValues ?: return null
        // For example, with allowed values ["Paid", "Organic"] and a lifetime value of "paid", the
        // check matches and the result carries "paid" as received, not the allowed spelling.
        val id = allowedValues.firstOrNull { it.equals(data.lifetime, ignoreCase = true) }
        return if (id != null) {
            StringTriggerResult(key, data.lifetime)
        } else {
            null
        }
    }

    override fun markSessionSaved(saved: Boolean) {
    }

    override fun writeJson(json: JsonObject) {
        // Nothing is added when no source is stored. Otherwise the stored string passes through
        // TriggerData unchanged and is added under the key's value.
        sourceStorage.get()?.let { TriggerData<String>(it, null, null) }?.let { json.addProperty(key.value, it.lifetime) }
    }
}
