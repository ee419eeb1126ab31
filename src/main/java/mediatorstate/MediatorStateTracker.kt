package mediatorstate

import android.content.SharedPreferences
import app.lifecycle.sessionrelay.SessionStateProvider
import loadcontrol.LoadRetryStrategyFactory
import rewardedmediator.MediatorSettings

/** Keeps an ad type's mediator state in its settings section. */
class MediatorStateTracker(
    settings: MediatorSettings,
    sessionRelayTracker: SessionStateProvider,
    section: SharedPreferences,
    log: Any,
    retryStrategyFactory: LoadRetryStrategyFactory,
)
