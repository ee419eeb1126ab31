/*
 * RevenueParamsProvider keeps none of its arguments. RevenueTracker registers itself as the
 * companion instance when constructed, and turns each onPaid call into a log line and a
 * DAILY_REVENUE event.
 */
package revenue

import app.log.BaseLogger
import clock.Clock
import connection.ConnectionManager
import controllerinfo.AdControllerInfoProviderProxy
import events.RevenueEvent
import java.util.logging.Level
import lifecycle.ApplicationTracker
import params.ImpressionStateParams
import screen.ScreenInfo
import settings.AnalyticsSettings

/** The params of ad revenue events. */
class RevenueParamsProvider(stateParams: ImpressionStateParams, screen: ScreenInfo, timeProvider: Clock)

/** Tracks the ads' revenue for the ads analytics: each paid value goes to the analytics as a revenue event. */
class RevenueTracker(
    connectionManager: ConnectionManager,
    applicationTracker: ApplicationTracker,
    providers: List<AdControllerInfoProviderProxy>,
    settings: AnalyticsSettings,
    paramsProvider: RevenueParamsProvider,
    private val logger: BaseLogger,
    timeProvider: Clock,
) {
    init {
        // Each new tracker replaces the previous one, so instance points to the most recently
        // constructed tracker.
        instance = this
    }

    /** Sends one ad's paid value, in US dollars. */
    fun onPaid(info: AdValueInfo) {
        if (logger.isEnabled) logger.logger.log(Level.FINE, "[Revenue] ${info.revenue} from ${info.mediation}/${info.adSourceName}")
        // The revenue goes out unchanged with the currency "USD"; nothing is converted here, so
        // info.revenue must already be in dollars.
        RevenueEvent(RevenueEvent.Type.DAILY_REVENUE, info.revenue, "USD").send()
    }

    companion object {
        /** The tracker of the last analytics setup, which the stack's revenue holder hands each paid value. */
        @Volatile
        var instance: RevenueTracker? = null
    }
}
