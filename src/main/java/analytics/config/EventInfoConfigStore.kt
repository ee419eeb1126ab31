package analytics.config

import android.content.Context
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
) : RemoteConfigStore(context, remoteConfig)
