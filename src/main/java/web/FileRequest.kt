/*
 * Downloads a URL into a file through an uncached GET and returns the file's length in bytes on
 * success. A status outside 2xx becomes Error with the code and message. An exception while
 * writing or measuring becomes Failure. The response is closed when the use block ends.
 */
package web

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.NetworkRequest
import net.NetworkResult
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

internal class FileRequest(private val file: File, private val url: String) : NetworkRequest<Long> {

    private val cacheControl = CacheControl.FORCE_NETWORK

    override suspend fun exec(client: OkHttpClient): NetworkResult<Long> = withContext(Dispatchers.IO) {
        val request: Request = Request.Builder()
            .get()
            .url(url)
            .cacheControl(cacheControl)
            .build()

        // Network errors thrown by execute are not caught here and pass to the caller.
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful.not()) {
                return@withContext NetworkResult.Error<Long>(
                    code = response.code,
                    message = response.message
                )
            }

            try {
                // A null body throws here, and the catch below reports it as Failure.
                val body = response.body!!
                // The stream overwrites the file rather than appending to it.
                withContext(Dispatchers.IO) {
                    // Stores the response body in the target file
                    file.outputStream().use { output -> body.byteStream().copyTo(output) }
                }
            } catch (e: Throwable) {
                return@withContext NetworkResult.Failure(e)
            }

            return@withContext try {
                // The value is the file length after copying, so a 2048-byte body gives
                // Success(value = 2048).
                NetworkResult.Success(
                    code = response.code,
                    value = file.length()
                )
            } catch (e: Throwable) {
                NetworkResult.Failure(e)
            }
        }
    }
}
