/*
 * Rx Action whose behavior depends on kind. Kind 0 calls startIfNeeded on a RewardedController.
 * Kind 1 subscribes each SessionTracker provider to the tracker's event stream and its DalvaVel
 * event stream. Any other kind completes a OneTimeTimer. The payload is cast to the type that the
 * kind expects.
 */
package ads.rewarded

import analytics.AnalyticsModules
import completecallbacks.CompletionCallback
import errorcallbacks.ErrorCallback
import errorcallbacks.FailureCallback
import finishcallbacks.FinishCallback
import functionwrap.FunctionWrapper
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level
import postbidbinding.DalvaVelEventsFunction
import sessionbinding.ProviderEventsFunction
import timers.OneTimeTimer
import tracking.SessionTracker

internal class TaskRunnable(private val payload: Any, private val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> { (payload as RewardedController).startIfNeeded() }
            1 -> {
                val tracker = payload as SessionTracker
                // An empty provider list subscribes nothing.
                for (provider in tracker.providers) {
                    val log = AnalyticsModules
                    if (log.isEnabled) {
                        log.logger.log(Level.CONFIG, "Register ${provider.name} adapter for events")
                    }
                    // Both streams are observed on the computation scheduler, and each provider
                    // gets its own pair of subscriptions. The disposables that subscribeBy returns
                    // are not kept here.
                    val scheduler = Schedulers.computation()
                    val events = tracker.events.observeOn(scheduler)
                    events.map(FunctionWrapper(ProviderEventsFunction(provider, tracker), 11)).subscribeBy(
                        ErrorCallback(1),
                        onNext = CompletionCallback(2, tracker, provider),
                    )

                    val dalvaVelEvents = tracker.dalvaVelEvents.observeOn(scheduler)
                    dalvaVelEvents.map(
                            FunctionWrapper(DalvaVelEventsFunction(provider, 3), 6)
                    ).subscribeBy(
                        FailureCallback(2),
                        onNext = FinishCallback(1, tracker, provider),
                    )
                }
            }
            else -> {
                val timer = payload as OneTimeTimer
                val log = timer.logger
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "[OneTimeTimer] completed")
                }
                // running is cleared and completed is set before the callback runs, so the
                // callback sees the timer as finished.
                timer.running.set(false)
                timer.completed.set(true)
                timer.callback.invoke()
            }
        }
    }
}
