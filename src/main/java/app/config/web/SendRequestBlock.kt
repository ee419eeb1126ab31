/*
 * Runs a config request once on an OkHttpClient shared by every instance and turns its outcome
 * into a RequestResult. A success keeps its value and an HTTP error keeps its code. A failure, or
 * an IOException thrown by the call, becomes an Error.
 */
package app.config.web

import net.NetworkResult
import network.RequestResult
import okhttp3.OkHttpClient
import java.io.IOException

/**
 * One send of a config request: its result, an HTTP error or the error it threw.
 */
internal class SendRequestBlock(
    private val request: ConfigRequest,
    private val manager: ConfigRequestManager
) {
    suspend fun invoke(): RequestResult = try {
        when (val result = request.exec(client)) {
            is NetworkResult.Success -> RequestResult.Success(result.value)
            is NetworkResult.Error -> RequestResult.HttpError(result.code)
            is NetworkResult.Failure -> RequestResult.Error(result.error)
        }
    } catch (e: IOException) {
        RequestResult.Error(e)
    }

    private companion object {
        val client = OkHttpClient()
    }
}
