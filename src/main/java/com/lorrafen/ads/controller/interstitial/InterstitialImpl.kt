/*
 * Holds a loaded interstitial adapter and records the placement of its last show. ShowTracker
 * passes the ad activity's states to handleCloseEvent. Its startTimer arms the force-close
 * countdown and puts a close button on the current activity once the countdown's flow first emits.
 */
package com.lorrafen.ads.controller.interstitial

import activities.ActivityController
import ad.overlay.LearnMoreOverlay
import ad.overlay.OverlayConfig
import adcontrol.AdController
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.room.g
import app.interstitial.ForceCloseConfig
import app.interstitial.InterstitialAdapter
import app.interstitial.InterstitialControllerBase
import app.log.BaseLogger
import concurrency.AdsCoroutines
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A loaded interstitial held by the controller until it is shown for a placement. */
class InterstitialImpl(val ad: InterstitialAdapter) {

    /**
     * Empty until the first show; set before the adapter is called, so the placement is known even
     * when the show fails.
     */
    var placement: String = ""
        private set

    /**
     * Read from the adapter on each access, never cached.
     */
    val isShowing: Boolean
        get() = ad.isShowing()

    /** Logs this ad's states. */
    val logger = EventLogger(app.ads.AdsModule.logger)

    fun show(activity: Activity, placement: String): Boolean {
        this.placement = placement
        return ad.show(activity, placement)
    }

    /** Logs an interstitial's states, with the placement it shows for. */
    class EventLogger(private val log: BaseLogger) {
        private fun fine(message: String) {
            // Checks isEnabled first, so the message string is never built when logging is off.
            if (log.isEnabled) log.logger.log(Level.FINE, "[Interstitial] $message")
        }

        fun logLoaded() = fine("loaded")
        fun logShown(placement: String) = fine("shown $placement")
        fun logImpression(placement: String) = fine("impression $placement")
        fun logClicked(placement: String) = fine("clicked $placement")
        fun logClosed(placement: String) = fine("closed $placement")
        fun logShowFailed(placement: String) = fine("show failed $placement")
    }

    /**
     * Watches the ad's activity while it shows: resumed starts the close-button countdown, paused
     * stops it, closed ends the watch. When the countdown ends, the close button shows over the ad;
     * pressing it closes the ad (androidx.room.g kind 2).
     */
    internal class ShowTracker(
        tracker: ActivityController,
        log: BaseLogger,
        private val forceClose: ForceCloseConfig,
        private val shown: InterstitialAdapter,
    ) : InterstitialControllerBase(tracker, log), AdController {

        var timerJob: Job? = null

        override val activityTracker get() = controller

        override fun currentAd() = shown

        /**
         * Referring to closeButton inside its own initializer works because the lambda runs only
         * on a press, after assignment; the overlay is removed before androidx.room.g kind 2 runs.
         */
        val closeButton: LearnMoreOverlay = LearnMoreOverlay { closeButton.remove(); g(this, 2).invoke() }

        fun startTimer() {
            // Cancels any earlier countdown job, so two timers never race to show the button.
            timerJob?.cancel()
            forceClose.start()
            timerJob = AdsCoroutines.scope.launch {
                // Waits for the flow's first value, whatever that value is.
                forceClose.stateFlow.first()
                // View work must run on the main thread. With no current activity the button is
                // skipped, but the log line below still runs.
                withContext(Dispatchers.Main) {
                    val activity = controller.currentActivity() ?: return@withContext
                    // requireViewById throws if the activity has no content view.
                    closeButton.show(activity, activity.requireViewById<ViewGroup>(android.R.id.content), closeConfig)
                }
                if (log.isEnabled) log.logger.log(Level.FINE, "${forceClose.tag} close button shown")
            }
        }

        private companion object {
            /** The close button: a word at the ad's top right. */
            val closeConfig = OverlayConfig(null, null, null, Gravity.TOP, Gravity.RIGHT).apply { text = "Close" }
        }

        /**
         * Each activity state goes to handleCloseEvent together with this tracker.
         */
        override fun onStateChanged(state: Int) = handleCloseEvent(this, state)
    }
}
