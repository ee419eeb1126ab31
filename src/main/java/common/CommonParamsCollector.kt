package common

import abtest.AbGroupsHolder
import activities.ActivityController
import adsanalytics.AnalyticsConfig
import app.log.BaseLogger
import controllerinfo.AdControllerInfoProviderProxy
import params.CommonStateParams
import screen.ScreenInfo
import session.SessionTracker
import settings.AnalyticsSettings
import system.ApplicationInfoProvider
import system.ConnectivityInfoProvider

/** Collects the params every ads analytics event carries. */
class CommonParamsCollector(
    appInfo: ApplicationInfoProvider,
    config: AnalyticsConfig?,
    abGroups: AbGroupsHolder,
    screen: ScreenInfo,
    sessionTracker: SessionTracker,
    newSessionTracker: SessionTracker,
    stateParams: CommonStateParams,
    activityTracker: ActivityController,
    providers: List<AdControllerInfoProviderProxy>,
    settings: AnalyticsSettings,
    logger: BaseLogger,
    connectivity: ConnectivityInfoProvider,
)
