package remoteconfig

import okhttp3.OkHttpClient

/** The HTTP client and the path segment that remote config stores download with. */
class RemoteConfig(val pathSegment: String = "android") {

    /**
     * Created on the first getClient call and then shared by every caller of this RemoteConfig.
     */
    private val okHttp by lazy { OkHttpClient() }

    fun getClient(): OkHttpClient = okHttp
}
