package sessionstats

import android.content.Context
import appinfo.AppInfoProvider
import newsession.NewSessionTracker
import session.SessionTracker

/** The session statistics the interstitial rules read. */
class SessionStats(context: Context, appInfo: AppInfoProvider, sessionTracker: SessionTracker, newSessionTracker: NewSessionTracker)
