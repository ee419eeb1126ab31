package analytics.config

import android.content.Context
import app.network.ServerSettings
import okhttp3.Request
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigStore
import settings.AnalyticsSettings

/**
 * Source of the stored csv the loader reloads; loadCsv may return null.
 */
class EventInfoConfigStore(
    context: Context,
    remoteConfig: RemoteConfig,
    private val appId: String,
    private val analyticsSettings: AnalyticsSettings
) : RemoteConfigStore(context, remoteConfig) {

    val settings get() = analyticsSettings

    fun loadCsv(): String? = analyticsSettings.clearConfig

    /**
     * Downloads the csv for [appId], sending the stored ETag; an unchanged config (304) throws
     * "not changed". Blocking.
     */
    fun requestConfig(appId: String = this.appId): String {
        if (appId.isEmpty()) throw Throwable("AppId is missing")
        val prefs = settings.preferences
        val builder = Request.Builder().url("${ServerSettings.baseUrl}/$appId/$pathSegment/config.csv")
        prefs.getString("event_info_config_etag", null)?.takeIf { it.isNotBlank() }
            ?.let { builder.header("If-None-Match", it) }
        clientProvider.getClient().newCall(builder.build()).execute().use { response ->
            if (response.code == 304) throw Throwable("not changed")
            if (!response.isSuccessful) throw Throwable(response.body?.string())
            response.header("ETag")?.let { prefs.edit().putString("event_info_config_etag", it).apply() }
            return response.body?.string() ?: ""
        }
    }
}
