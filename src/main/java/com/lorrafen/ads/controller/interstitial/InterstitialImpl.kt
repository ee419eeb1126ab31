package com.lorrafen.ads.controller.interstitial

import activities.ActivityController
import android.app.Activity
import app.interstitial.ForceCloseConfig
import app.interstitial.InterstitialAdapter
import app.interstitial.InterstitialControllerBase
import app.log.BaseLogger
import concurrency.AdsCoroutines
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A loaded interstitial held by the controller until it is shown for a placement. */
class InterstitialImpl(val ad: InterstitialAdapter) {

    var placement: String = ""
        private set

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
     * stops it, closed ends the watch.
     */
    internal class ShowTracker(
        tracker: ActivityController,
        log: BaseLogger,
        private val forceClose: ForceCloseConfig,
    ) : InterstitialControllerBase(tracker, log) {

        var timerJob: Job? = null

        fun startTimer() {
            forceClose.start()
            timerJob = AdsCoroutines.scope.launch {
                forceClose.stateFlow.first()
                if (log.isEnabled) log.logger.log(Level.FINE, "${forceClose.tag} close button shown")
            }
        }

        override fun onStateChanged(state: Int) = handleCloseEvent(this, state)
    }
}
