/*
 * Gathers in one object the services that the ads analytics setup needs. Every property is
 * evaluated once at construction, in declaration order. Constructing it therefore starts analytics
 * through analyticsLazy, and it throws if core.configManager is not yet assigned.
 */
package com.lorrafen.ads

import abtest.AbTestManager
import activities.ActivityController
import ads.config.AdsConfigManager
import analytics.Analytics
import android.app.Application
import clock.Clock
import connection.ConnectionManager
import core.CoreApi
import kotlinx.coroutines.CoroutineScope
import lifecycle.AppLifecycle
import lifecycle.ApplicationTracker
import logging.AdsLog
import remoteconfig.RemoteConfigs
import session.SessionTracker
import settings.AnalyticsSettings

/** The app's services the analytics setup of [AdsCore] is built from ([AdsCore.di]). */
class CoreDependencies(core: AdsCore) {
    val context: Application = core.application
    val connectionManager = ConnectionManager(context)
    val logger = AdsLog.logger
    /**
     * requireNotNull throws IllegalArgumentException if the analytics start left no instance;
     * settings below depends on this value.
     */
    val analytics: Analytics = requireNotNull(core.analyticsLazy.value)
    val applicationTracker: ApplicationTracker = AppLifecycle.getInstance().sessionTracker
    val activityTracker = ActivityController(context)
    val sessionTracker: SessionTracker = CoreApi.getInstance().getSessionTracker()
    val newSessionTracker: SessionTracker = CoreApi.getInstance().getNewSessionTracker()
    val abTestManager = AbTestManager(RemoteConfigs.holder.get())
    val settings: AnalyticsSettings = analytics.settings
    val configManager: AdsConfigManager = core.configManager
    val timeProvider = Clock()
}

/** Run once the analytics setup is in place: makes sure the analytics module its events go through is started. */
class AnalyticsLaunchBlock(private val core: AdsCore, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the read matters: the first read starts analytics, and later reads return the cached
     * instance.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        core.analyticsLazy.value
    }
}
