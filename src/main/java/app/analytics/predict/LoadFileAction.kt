/*
 * Rebuilds a saved event from the tracker's cache file, returning null when the file can't be
 * opened or its JSON lacks the expected name, timestamp or data object.
 */
package app.analytics.predict

import com.lorrafen.analytics.event.Event
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.FileReader

internal class LoadFileAction(private val tracker: PredictedEventTracker) {

    suspend operator fun invoke(): Event? {
        var reader: BufferedReader? = null
        try {
            // An open failure, such as a missing file, leaves reader null.
            reader = BufferedReader(FileReader(tracker.cacheFile.value))
        } catch (e: Exception) { }

        if (reader == null) {
            return null
        }

        return try {
            reader.use {
                val data = JsonParser.parseString(reader.readText().trim())
                val jsonObject: JsonObject = data.asJsonObject
                BundleEvent(
                    jsonObject.get("name").asString,
                    jsonObject.get("timestamp").asLong,
                    tracker.toBundle(jsonObject.get("data") as JsonObject)
                )
            }
        } catch (e: Exception) {
            // Malformed or incomplete JSON, including a non-object data field, ends here.
            null
        }
    }
}
