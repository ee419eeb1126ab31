package analytics.config

import android.content.Context
import com.google.android.exoplayer2.analytics.w_2
import io.reactivex.Single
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

    fun loadCsv(): String? = analyticsSettings.eventInfoConfig

    /**
     * Downloads the csv for [appId] through w_2, sending the stored ETag; an unchanged config (304)
     * fails with "not changed". Blocking.
     */
    fun requestConfig(appId: String = this.appId): String =
        Single.create(w_2(0, appId, this)).blockingGet() as String
}
