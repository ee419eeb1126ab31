/*
 * Builds the analytics pipeline for an AdsCore when run as an RxJava Action. It reads dependencies
 * from core.di and wires collectors for device, session, app state, A/B groups, common params and
 * revenue. These collectors are handed to an AnalyticsControllerImpl that is stored on core. Three
 * flows (application state, activity state and A/B groups) are launched on CoroutineScopes.ioScope
 * to keep AppStateCollector and AbGroupsHolder current in the background. Before building the
 * controller, run() sends an ad_app_update event when the installed version has changed, then sets
 * setupState to 2 and launches AnalyticsLaunchBlock.
 */
package com.lorrafen.ads

import abtest.AbGroupsAction
import abtest.AbGroupsHolder
import com.lorrafen.ads.analytics.AnalyticsControllerImpl
import com.lorrafen.analytics.event.Event
import com.unity3d.scar.adapter.common.k_2
import common.CommonParamsCollector
import controller.AnalyticsComponents
import app.coroutines.scopes.CoroutineScopes
import device.DeviceInfoCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import params.CommonStateParams
import params.ImpressionStateParams
import revenue.RevenueParamsProvider
import revenue.RevenueTracker
import screen.ScreenInfo
import session.SessionEventFactory
import session.SessionInfoCollector
import state.ActivityStateAction
import state.ActivityStateFlow
import state.AppStateCollector
import state.ApplicationStateAction
import state.ApplicationStateFlow
import system.ApplicationInfoProvider
import system.ConnectivityInfoProvider
import tracking.AdEventTracker
import utils.ContextUtils

class AnalyticsSetupTask(@JvmField val core: AdsCore) : io.reactivex.functions.Action {

    override fun run() {
        val di = core.di

        val context = di.context
        val connectionManager = di.connectionManager
        val logger = di.logger
        val analytics = di.analytics
        val applicationTracker = di.applicationTracker
        val activityTracker = di.activityTracker
        val sessionTracker = di.sessionTracker
        val newSessionTracker = di.newSessionTracker
        val abTestManager = di.abTestManager
        val settings = di.settings
        val configManager = di.configManager
        val timeProvider = di.timeProvider
        // Copies the ad unit managers present at this moment, so managers added to the map later
        // are not in this list.
        val providers = core.adUnitManagers.values.toList()

        val contentResolver = context.contentResolver
        val deviceInfoCollector = DeviceInfoCollector(applicationTracker, contentResolver, k_2())
        val sessionInfoCollector = SessionInfoCollector(sessionTracker, settings, SessionEventFactory())

        // A single collector is shared by both state flows, CommonStateParams and
        // ImpressionStateParams, so all of them read the same latest state.
        val appStateCollector = AppStateCollector()
        // The state flows run on CoroutineScopes.ioScope, so run() returns without waiting for the first
        // application or activity state.
        ApplicationStateFlow(applicationTracker.asFlow(true))
            .onEach(ApplicationStateAction(appStateCollector, null))
            .launchIn(CoroutineScopes.ioScope)
        ActivityStateFlow(activityTracker.asFlow(102))
            .onEach(ActivityStateAction(appStateCollector, null))
            .launchIn(CoroutineScopes.ioScope)

        val screenInfo = ScreenInfo(context)
        val applicationInfoProvider = ApplicationInfoProvider(context)
        // The config state is read once here, and if no config has loaded yet,
        // CommonParamsCollector receives null.
        val analyticsConfig = configManager.configState.value?.analyticsConfig

        val abGroupsHolder = AbGroupsHolder()
        // Starts with an empty map so that parameters built before groupsFlow first emits carry no
        // groups.
        abGroupsHolder.groups = emptyMap()
        abTestManager.groupsFlow()
            .onEach(AbGroupsAction(abGroupsHolder, null))
            .launchIn(CoroutineScopes.ioScope)

        val commonStateParams = CommonStateParams(appStateCollector)
        val connectivityInfoProvider = ConnectivityInfoProvider(context)
        val commonParamsCollector = CommonParamsCollector(
            applicationInfoProvider,
            analyticsConfig,
            abGroupsHolder,
            screenInfo,
            sessionTracker,
            newSessionTracker,
            commonStateParams,
            activityTracker,
            providers,
            settings,
            logger,
            connectivityInfoProvider
        )
        val impressionStateParams = ImpressionStateParams(appStateCollector)
        val revenueParamsProvider = RevenueParamsProvider(impressionStateParams, screenInfo, timeProvider)
        val revenueTracker = RevenueTracker(
            connectionManager,
            applicationTracker,
            providers,
            settings,
            revenueParamsProvider,
            logger,
            timeProvider
        )
        val adEventTracker = AdEventTracker()

        // Report an app update when the stored version differs from the installed one
        val oldVersion = settings.lastAppVersion
        val appVersion = ContextUtils.getAppVersion(context)
        if (oldVersion != appVersion) {
            val session = sessionTracker.getSession()
            // Skips the event on a fresh install, which means the stored version is null and the
            // session is the first one. For example, a null stored version with session id equal
            // to firstId sends nothing, but the version is still saved below.
            if (oldVersion != null || session.id != session.firstId) {
                val event = Event.Builder("ad_app_update")
                event.withParam(oldVersion ?: "", "old_app_version")
                event.withParam(appVersion, "app_version")
                analytics.send(event.build())
            }
            // The version is saved whether or not the event was sent, so the next run compares
            // against it.
            settings.lastAppVersion = appVersion
        }

        val analyticsComponents = AnalyticsComponents(
            deviceInfoCollector,
            sessionInfoCollector,
            adEventTracker,
            appStateCollector,
            commonParamsCollector,
            revenueTracker
        )
        core.analyticsController = AnalyticsControllerImpl(analyticsComponents)
        // A setupState of 2 marks analytics as ready, and from this point ValueCallback kind 0
        // returns false for this core.
        core.setupState = 2

        // The remaining launch work runs asynchronously, after setupState is already 2.
        CoroutineScopes.ioScope.launch(block = AnalyticsLaunchBlock(core, null))
    }
}
