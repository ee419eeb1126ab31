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

    fun show(activity: Activity, placement: String): Boolean {
        this.placement = placement
        return ad.show(activity, placement)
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
