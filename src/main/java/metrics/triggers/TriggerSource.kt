/*
 * Exposes a keyed stream of TriggerData and a way to write current values into JSON.
 */
package metrics.triggers

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

internal interface TriggerSource<T> {

    val key: TriggerKey

    fun observe(): Flow<TriggerData<T>>

    fun writeJson(json: JsonObject)
}
