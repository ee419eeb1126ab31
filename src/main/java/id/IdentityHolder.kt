/*
 * Holds the device info and the last identifier, and posts that info as JSON to the server's
 * identity route. IdentityRequest builds the URL from the base URL, without trailing slashes, plus
 * /identity. It runs the call synchronously on the caller's thread and returns the body text.
 */
package id

import app.network.ServerSettings
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.Callable

/** What the identity request needs: an HTTP client and the device's info; and the identifier last received. */
class IdentityHolder(val deviceInfo: JsonObject) {
    /**
     * Refers to the holder itself, so the holder serves as its own client provider.
     */
    val clientProvider = this

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    @Volatile
    var identifier: String? = null

    /**
     * Creates a new client on every call.
     */
    fun client() = OkHttpClient()
}

/** Posts the device's info to the server's identity route; the answer's body. */
class IdentityRequest(private val client: OkHttpClient, private val deviceInfo: JsonObject) : Callable<String> {
    override fun call(): String {
        // Trimming the slashes leaves exactly one slash before identity, whether or not the base
        // URL ends in one.
        val request = Request.Builder().url(ServerSettings.baseUrl.trimEnd('/') + "/identity")
            .post(deviceInfo.toString().toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use {
            // A status outside 200 to 299 throws with the code, and use closes the response on
            // every path.
            if (!it.isSuccessful) throw IllegalStateException("Identity request failed: ${it.code}")
            // The !! throws if the response has no body.
            return it.body!!.string()
        }
    }
}
