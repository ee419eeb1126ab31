/*
 * send builds a fresh JSON object from deviceSerializer on each call and adds the entries under
 * "purchases" through purchaseSerializer. It then POSTs synchronously, so it blocks and must run
 * off Android's main thread.
 */
package reporting

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The purchase report: POSTs the device info (with the billing params) and the purchases to [url]. */
class ReportRequest(
    private val client: OkHttpClient,
    private val url: String,
    private val purchaseSerializer: Gson,
    private val deviceSerializer: () -> JsonObject
) {
    /** Sends [entries]; the server's answer, or throws on a failed one. */
    fun send(entries: List<*>): String {
        val body = deviceSerializer().apply { add("purchases", purchaseSerializer.toJsonTree(entries)) }
        val request = Request.Builder().url(url)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response; a non-2xx code throws with the code, and a missing body gives
        // an empty string.
        return client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IllegalStateException("Report failed: ${it.code}")
            it.body?.string().orEmpty()
        }
    }
}
