package rewardedcontroller

import activities.ActivityController
import ads.utils.AdApplicationTracker
import connection.ConnectionManager
import loadcontrol.LoadRetryStrategyFactory
import rewardedinfo.RewardedAdInfoFactory
import session.SessionTracker

/** Logs the rewarded requests with the app's state at each. */
internal class RewardedRequestLogger(
    connectionManager: ConnectionManager,
    activityTracker: ActivityController,
    sessionTracker: SessionTracker,
    applicationTracker: AdApplicationTracker,
    infoFactory: RewardedAdInfoFactory,
    retryStrategyFactory: LoadRetryStrategyFactory,
)
