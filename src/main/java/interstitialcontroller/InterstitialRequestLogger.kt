package interstitialcontroller

import activities.ActivityController
import ads.utils.AdApplicationTracker
import connection.ConnectionManager
import interstitialinfo.InterstitialAdInfoFactory
import session.SessionTracker

/** Logs the interstitial requests with the app's state at each. */
internal class InterstitialRequestLogger(
    connectionManager: ConnectionManager,
    activityTracker: ActivityController,
    sessionTracker: SessionTracker,
    applicationTracker: AdApplicationTracker,
    infoFactory: InterstitialAdInfoFactory,
)
