package web

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetworkResult
import okhttp3.OkHttpClient

/**
 * Executes base request for header only
 */
internal class HeaderRequest(
    url: String,
    adId: String?
) : BaseRequest<String>(url, adId) {

    private val locationHeader = "Location"

    override suspend fun exec(client: OkHttpClient): NetworkResult<String> = withContext(Dispatchers.IO) {
        // Redirects are not followed, so the Location header of a 3xx reaches this request.
        val response = client.newBuilder().followRedirects(false).build().newCall(buildRequest()).execute()

        // Only headers are needed, so the body is closed right away to release the connection.
        if (response.body != null) response.close()

        val header = response.headers[locationHeader]

        // A missing or empty Location header is an Error even when the status code is a success.
        if (header.isNullOrEmpty()) {
            NetworkResult.Error<String>(
                code = response.code,
                message = response.message
            )
        } else {
            NetworkResult.Success(
                code = response.code,
                value = header
            )
        }
    }
}
