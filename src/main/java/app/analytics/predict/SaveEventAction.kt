/*
 * Writes a custom event's name, timestamp and data to the tracker's cache file as one JSON object,
 * replacing earlier content, so LoadFileAction can rebuild it later.
 */
package app.analytics.predict

import ads.analytics.session.SessionEndReason
import com.lorrafen.analytics.event.CustomEvent
import com.google.gson.JsonObject
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException

internal class SaveEventAction(
    private val event: CustomEvent,
    private val tracker: PredictedEventTracker
) {

    suspend operator fun invoke() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", event.name)
        jsonObject.addProperty("timestamp", event.timestamp)

        val dataObject = JsonObject()
        event.data.keySet().forEach {
            // Whatever reason the event holds, the saved copy records CLOSE.
            val value = if (it == "reason") {
                SessionEndReason.CLOSE.name
            } else {
                // Values are read as strings; a non-string Bundle value gives null.
                event.data.getString(it)
            }
            dataObject.addProperty(it, value)
        }
        jsonObject.add("data", dataObject)

        try {
            BufferedWriter(FileWriter(tracker.cacheFile.value)).use {
                it.write(jsonObject.toString())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
