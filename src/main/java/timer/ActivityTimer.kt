package timer

import activities.ActivityController
import session.SessionTracker
import settings.AdsSettings

/** The clock's state, for the activity timer. */
class ClockState

/** Times the app's activities for the ads analytics. */
class ActivityTimer(activityEvents: ActivityController, sessionTracker: SessionTracker, clockState: ClockState, settings: AdsSettings)
