/*
 * Sends batches of events to one endpoint. Each event becomes a JSON object, and the batch is
 * posted as one JSON array. The result is true or false, and IO failures never propagate.
 */
package etsclient

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import model.EventModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The web client that sends events to the ETS server at [endpoint]. */
class EtsWebClient(private val endpoint: String, serverInfo: String?) {

    /**
     * Each instance has its own client.
     */
    private val client = OkHttpClient()

    /** Posts [batch] as a JSON array of events; true when the server accepted it. */
    fun send(batch: List<EventModel>): Boolean {
        val body = JsonArray()
        batch.forEach {
            body.add(JsonObject().apply {
                addProperty("name", it.name)
                addProperty("time", it.time)
                // JsonParser throws JsonSyntaxException on a malformed params string. This happens
                // before the request, outside runCatching.
                add("params", JsonParser.parseString(it.params))
            })
        }
        val request = Request.Builder().url(endpoint)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // The call blocks, so it must run off the main thread. Any failure becomes false, and use
        // closes the response. Only a 2xx status gives true.
        return runCatching { client.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
    }
}
