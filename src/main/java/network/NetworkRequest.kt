package network

import okhttp3.OkHttpClient

/**
 * A request that runs on the given client and gives its result.
 */
interface NetworkRequest<T> {
    suspend fun execute(client: OkHttpClient): NetworkResult<T>
}
