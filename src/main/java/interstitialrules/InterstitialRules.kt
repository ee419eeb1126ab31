package interstitialrules

import android.content.Context
import appinfo.AppInfoProvider
import connection.ConnectionManager
import interstitialtracking.InterstitialInfoRule
import network.NetworkChecker
import sessionstats.SessionStats
import usersettings.UserSettings

/** The rule over the session statistics. */
class SessionRule(stats: SessionStats)

/** The rule over the session statistics and the connection. */
class ConnectionRule(stats: SessionStats, connectionManager: ConnectionManager)

/** The interstitial's rules, together. */
class InterstitialRuleSet(
    context: Context,
    userSettings: UserSettings,
    appInfo: AppInfoProvider,
    networkChecker: NetworkChecker,
    sessionRule: SessionRule,
    connectionRule: ConnectionRule,
    infoRule: InterstitialInfoRule,
)
