/*
 * Base for interstitial controllers built on StateFixBase. Its companion's handleCloseEvent reacts
 * to a state code for a show tracker in one of three ways: it starts the tracker's timer, cancels
 * that timer, or disposes the tracker's close subscription and runs the base disable.
 */
package app.interstitial

import adstate.StateFixBase
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import activities.ActivityController
import app.log.BaseLogger

internal abstract class InterstitialControllerBase internal constructor(
    tracker: ActivityController,
    log: BaseLogger,
) : StateFixBase(tracker, log) {

    var closeJob: io.reactivex.rxjava3.internal.observers.LambdaObserver<*>? = null

    // runs the base implementation, bypassing any override in subclasses
    private fun superOnClosed() {
        super.disable()
    }

    companion object {

        internal fun handleCloseEvent(tracker: InterstitialImpl.ShowTracker, state: Int?) {
            // A null state, or any code without a branch such as 0 or 5, is ignored.
            when (state) {
                2 -> {
                    tracker.startTimer()
                }
                3 -> {
                    tracker.timerJob?.cancel(null)
                    // Clearing the field means a repeated 3 finds no timer job left to cancel.
                    tracker.timerJob = null
                }
                4, 6, 7 -> {
                    val job = tracker.closeJob
                    if (job != null) {
                        io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(job)
                    }
                    // Cleared so that a repeated close code finds no subscription to dispose
                    // again.
                    tracker.closeJob = null
                    (tracker as InterstitialControllerBase).superOnClosed()
                }
                else -> {
                }
            }
        }
    }
}
