/*
 * Gives subclasses one way to build a GET request that carries the ad id as the gps_adid query
 * parameter and always skips the cache.
 */
package web

import net.NetworkRequest
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * This abstract class provides base implementation of url request.
 */
internal abstract class BaseRequest<out T> constructor(
    private val url: String,
    private val adId: String?
) : NetworkRequest<T> {

    /**
     * FORCE_NETWORK makes OkHttp skip its cache, so every call reaches the server.
     */
    private val cacheControl = CacheControl.FORCE_NETWORK

    /**
     * Build configured request.
     */
    fun buildRequest(): Request {
        // toHttpUrl throws IllegalArgumentException when the url is malformed.
        val httpUrl = url.toHttpUrl()
            .newBuilder()
            .addQueryParameter("gps_adid", adId)
            .build()
        return Request.Builder()
            .get()
            .url(httpUrl)
            .cacheControl(cacheControl)
            .build()
    }
}
