/*
 * Owns the cache file that holds one saved event, converts its stored JSON data back into string
 * Bundle entries, and deletes the file on clear.
 */
package app.analytics.predict

import android.app.Application
import android.os.Bundle
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class PredictedEventTracker(val context: Application) {

    /**
     * Resolved on first use, creating the events cache directory if needed.
     */
    val cacheFile: Lazy<File> = lazy {
        val directory = File(context.cacheDir, "events").also { if (!it.exists()) it.mkdirs() }
        File(directory, "app_closed.json")
    }


    /**
     * Converts a [JsonObject] to [Bundle].
     *
     * For example: {"key1":"100.0","key2":"context"} -> [Bundle]
     */
    internal fun toBundle(jsonObject: JsonObject): Bundle {
        val bundle = Bundle()
        jsonObject.entrySet().forEach {
            val key = it.key
            val value = if (it.value is JsonNull) {
                null
            } else {
                // JSON null becomes a null entry; other values go in as their string form, so
                // {"a":1} stores "1".
                it.value.asString
            }
            bundle.putString(key, value)
        }
        return bundle
    }

    suspend fun clear(): Boolean = withContext(Dispatchers.IO) {
        // Returns false when the file is absent or can't be deleted; runs on the IO dispatcher.
        return@withContext cacheFile.value.delete()
    }
}
