/*
 * Sends a GET to a pixel URL and reports only whether the status succeeded; the body is discarded.
 */
package web

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetworkResult
import okhttp3.OkHttpClient

/**
 * This class provides an implementation of GET request for pixel server.
 */
internal class PixelRequest(
    url: String,
    adId: String?
) : BaseRequest<Unit>(url, adId) {

    override suspend fun exec(client: OkHttpClient): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        val response = client.newCall(buildRequest()).execute()
        // Closing the body releases the connection, while the code and message stay readable
        // afterwards.
        if (response.body != null) response.close()

        // isSuccessful means 200 to 299, so a 204 gives Success and a 404 gives Error with code
        // 404.
        if (response.isSuccessful) {
            NetworkResult.Success<Unit>(
                code = response.code,
                value = Unit
            )
        } else {
            NetworkResult.Error(
                code = response.code,
                message = response.message
            )
        }
    }
}
