package ads.rewarded

import analytics.AnalyticsModules
import completecallbacks.CompletionCallback
import errorcallbacks.ErrorCallback
import errorcallbacks.FailureCallback
import finishcallbacks.FinishCallback
import functionwrap.FunctionWrapper
import java.util.logging.Level
import postbidbinding.DalvaVelEventsFunction
import sessionbinding.ProviderEventsFunction
import timers.OneTimeTimer
import tracking.SessionTracker

/**
 * kind decides how payload is cast: 0 means a controller, 1 a session tracker, and anything else a
 * one-time timer. A mismatch throws ClassCastException.
 */
internal class TaskRunnable(private val payload: Any, private val kind: Int) : dv.a_2 {
    override fun run() {
        when (kind) {
            0 -> { (payload as RewardedController).startIfNeeded() }
            1 -> {
                val tracker = payload as SessionTracker
                // Each provider gets two subscriptions, one to tracker events and one to post-bid
                // events, both on the same scheduler.
                for (provider in tracker.providers) {
                    val log = AnalyticsModules.logger
                    if (log.isEnabled) {
                        log.julLogger.log(Level.CONFIG, "Register ${provider.name} adapter for events")
                    }
                    val scheduler = yv.a_2.b
                    val events = tracker.events.o(scheduler)
                    xv.a_2.g(
                        mv.j(events, FunctionWrapper(ProviderEventsFunction(provider, tracker), 11)),
                        ErrorCallback(1),
                        CompletionCallback(2, tracker, provider),
                        2
                    )

                    val dalvaVelEvents = tracker.dalvaVelEvents.o(scheduler)
                    xv.a_2.g(
                        mv.j(
                            dalvaVelEvents,
                            com.google.android.exoplayer2.extractor.flac.a_2(DalvaVelEventsFunction(provider, 3), 6)
                        ),
                        FailureCallback(2),
                        FinishCallback(1, tracker, provider),
                        2
                    )
                }
            }
            else -> {
                val timer = payload as OneTimeTimer
                val log = timer.logger
                if (log.isEnabled) {
                    log.julLogger.log(Level.FINE, "[OneTimeTimer] completed")
                }
                // The flags change before the callback runs, so the callback already sees the
                // timer as completed and not running.
                timer.running.set(false)
                timer.completed.set(true)
                timer.callback.invoke()
            }
        }
    }
}
