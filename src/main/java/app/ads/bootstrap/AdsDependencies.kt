/*
 * Bundles the services the ads bootstrap needs into one value, which AdsComponentFactory reads
 * during its init.
 */
package app.ads.bootstrap

import activities.ActivityController
import android.app.Application
import appinfo.AppInfoProvider
import clock.Clock
import ads.utils.AdApplicationTracker
import connection.ConnectionManager
import app.consent.ConsentManager
import counters.AdsCounterStorage
import environment.AdsEnvironment
import identification.IdentificationApi
import metrics.ConfigTriggerApi as MetricsApi
import newsession.NewSessionTracker
import app.lifecycle.sessionrelay.SessionStateProvider as SessionRelayTracker
import session.SessionTracker
import settings.AdsSettings
import usersettings.UserSettings

/**
 * All properties are read-only. activityTracker and activityEvents share the ActivityController
 * type; the factory passes activityEvents only to ActivityTimer and activityTracker to everything
 * else.
 */
internal class AdsDependencies(
    val application: Application,
    val settings: AdsSettings,
    val connectionManager: ConnectionManager,
    val applicationTracker: AdApplicationTracker,
    val activityTracker: ActivityController,
    val sessionTracker: SessionTracker,
    val newSessionTracker: NewSessionTracker,
    val consentManager: ConsentManager,
    val environment: AdsEnvironment,
    val clock: Clock,
    val userSettings: UserSettings,
    val activityEvents: ActivityController,
    val counterStorage: AdsCounterStorage,
    val appInfo: AppInfoProvider,
    val sessionRelayTracker: SessionRelayTracker,
    val identification: IdentificationApi,
    val metrics: MetricsApi
)
