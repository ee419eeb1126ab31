package metrics.triggers

import com.google.gson.k_2
import kotlinx.coroutines.flow.Flow

internal interface TriggerSource<T> {

    /**
     * For a Trigger, the key's id appears in the fired-trigger log.
     */
    fun getKey(): TriggerKey

    fun observe(): Flow<TriggerData<T>>

    fun writeJson(json: k_2)
}
