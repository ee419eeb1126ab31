package revenue

import app.log.BaseLogger
import clock.Clock
import connection.ConnectionManager
import controllerinfo.AdControllerInfoProviderProxy
import lifecycle.ApplicationTracker
import params.ImpressionStateParams
import screen.ScreenInfo
import settings.AnalyticsSettings

/** The params of ad revenue events. */
class RevenueParamsProvider(stateParams: ImpressionStateParams, screen: ScreenInfo, timeProvider: Clock)

/** Tracks the ads' revenue for the ads analytics. */
class RevenueTracker(
    connectionManager: ConnectionManager,
    applicationTracker: ApplicationTracker,
    providers: List<AdControllerInfoProviderProxy>,
    settings: AnalyticsSettings,
    paramsProvider: RevenueParamsProvider,
    logger: BaseLogger,
    timeProvider: Clock,
)
