/*
 * Posts device info as JSON to a config URL and maps the HTTP reply to a NetworkResult. exec
 * builds the request, enqueues it on the OkHttp client on the IO dispatcher, and suspends until
 * the callback resumes it with a response. A successful reply with a body yields its text and
 * returned etag. A 304 yields NotModified, and anything else becomes an error with the code and
 * message.
 */
package app.config.web

import deviceinfo.DeviceInfoCollector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.NetworkRequest
import net.NetworkResult
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import text.isNotEmptyOrBlank
import java.io.IOException

internal class ConfigRequest(
    private val url: String,
    private val easyAppId: String,
    private val eTag: String,
    private val sandboxId: String?,
    private val body: DeviceInfoCollector,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : NetworkRequest<ConfigResult> {

    @Throws(IOException::class)
    override suspend fun exec(client: OkHttpClient): NetworkResult<ConfigResult> {
        return withContext(ioDispatcher) {
            val call = client.newCall(buildRequest())
            // Runs the call asynchronously and cancels it when the coroutine is cancelled.
            val result = suspendCancellableCoroutine<Response> { continuation ->
                continuation.invokeOnCancellation(CallCanceller(call))
                call.enqueue(ContinuationCallback(continuation))
            }
            // use closes the response once mapping ends, so the body must be read inside this
            // block.
            result.use { response ->
                when {
                    // OkHttp counts only 200 to 299 as successful, so a 304 falls through to the
                    // next branch, while a 500 reaches the else branch as Error(500, message).
                    response.isSuccessful && response.body != null -> {
                        // A missing etag header becomes an empty string rather than null.
                        val responseETag = response.header("x-easy-etag").orEmpty()
                        val body = response.body!!.string()
                        NetworkResult.Success(
                            response.code,
                            ConfigResult.Success(body, responseETag)
                        )
                    }
                    response.code == 304 -> {
                        NetworkResult.Success(response.code, ConfigResult.NotModified)
                    }
                    else -> {
                        NetworkResult.Error(response.code, response.message)
                    }
                }
            }
        }
    }

    /**
     * FORCE_NETWORK bypasses any HTTP cache, so each call reaches the server with the current
     * etag.
     */
    private suspend fun buildRequest(): Request {
        return Request.Builder()
            .url(url)
            .header("x-easy-eaid", easyAppId)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .apply { post(createRequestBody()) }
            .apply {
                // The etag and sandbox id headers are added only when the value passes
                // isNotEmptyOrBlank.
                if (eTag.isNotEmptyOrBlank()) {
                    header("x-easy-etag", eTag)
                }
                if (sandboxId.isNotEmptyOrBlank()) {
                    header("x-easy-sandbox-id", sandboxId!!)
                }
            }
            .build()
    }

    private suspend fun createRequestBody(): RequestBody {
        return body.createJson().toString().toRequestBody("application/json".toMediaType())
    }
}
