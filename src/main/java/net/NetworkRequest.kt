/*
 * Running a request means calling exec with a client and suspending until its NetworkResult is
 * ready.
 */
package net

import okhttp3.OkHttpClient

/**
 * A request that runs on the given client and gives its result.
 */
interface NetworkRequest<out T> {
    suspend fun exec(client: OkHttpClient): NetworkResult<T>
}
