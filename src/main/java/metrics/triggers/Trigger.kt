/*
 * Defines a trigger source that can also evaluate data against settings, persist its lifetime
 * baseline and track its saved flags.
 */
package metrics.triggers

import android.content.SharedPreferences
import com.google.gson.JsonObject

internal interface Trigger<T> : TriggerSource<T> {

    fun checkTrigger(data: TriggerData<T>, settings: TriggerSettings): TriggerResult<T>?

    fun commitLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean

    fun markLifetimeSaved(saved: Boolean)

    fun markSessionSaved(saved: Boolean)

    object JsonFields {
        @JvmStatic
        fun writeNumber(json: JsonObject, field: String?, value: Number?) {
            // A null field or value writes nothing, leaving the key absent rather than set to JSON
            // null.
            if (field != null && value != null) {
                json.addProperty(field, value)
            }
        }
    }
}
