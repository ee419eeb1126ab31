/*
 * Runs any NetworkRequest on the IO dispatcher through one shared OkHttpClient, after a
 * connectivity check. A missing connection yields Failure(ConnectException), and exceptions from
 * exec are returned as Failure.
 */
package web

import connection.ConnectionManager
import java.net.ConnectException
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.CrossPromoLog
import net.NetworkRequest
import net.NetworkResult
import okhttp3.OkHttpClient

internal class RequestManager(private val network: ConnectionManager) {

    /**
     * Built on first use and then reused for every request.
     */
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    suspend fun sendRequest(request: NetworkRequest<*>): NetworkResult<*> = withContext(Dispatchers.IO) {
        if (!network.isNetworkAvailable()) {
            if (CrossPromoLog.isEnabled) {
                CrossPromoLog.logger.log(Level.SEVERE, "Can't process request: no connection")
            }
            return@withContext NetworkResult.Failure<Unit>(ConnectException())
        }

        // runCatching turns exceptions, such as I/O errors from execute, into Failure so they are
        // not thrown to the caller.
        runCatching { request.exec(client) }.getOrElse { NetworkResult.Failure(it) }
    }
}
