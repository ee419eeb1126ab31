/*
 * Tracks one rewarded ad show: show records the placement, enables the activity controller, and
 * finishes at once if the ad refuses to show. The controller feeds activity states to
 * onEventReceived. Its start launches SubscribeIfNeededCoroutine for this instance, and finish
 * cancels that job and disables the controller.
 */
package com.lorrafen.ads.controller.rewarded

import activities.ActivityController
import ads.rewarded.BaseRewardedController
import ads.rewarded.RewardedController
import ads.rewarded.ShowableAd
import ads.rewarded.SubscribeIfNeededCoroutine
import adslog.RewardedLogs
import android.app.Activity
import app.log.BaseLogger
import concurrency.AdsCoroutines
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A rewarded ad being shown: while its activity is resumed it counts the time the app spends in the
 * background (app states 101 foreground, 100 background).
 */
internal class RewardedImpl(val ad: ShowableAd, private val owner: RewardedController) {

    inner class StateController {
        fun appStateFlow() = owner.components.applicationTracker.observeForeground(true)
    }

    /** Follows the ad activity: resumed (2) starts counting, paused (3) stops, closed (4) ends. */
    inner class Controller(dispatcher: ActivityController, logger: BaseLogger) : BaseRewardedController(dispatcher, logger) {
        var job: Job? = null

        fun start() {
            // Cancels any earlier job so only one coroutine follows this ad at a time.
            job?.cancel()
            job = AdsCoroutines.scope.launch { SubscribeIfNeededCoroutine(this@RewardedImpl).run() }
        }

        override fun onStateChanged(state: Int) = onEventReceived(this, state)
    }

    val stateController = StateController()

    /**
     * Volatile since these are shared with coroutines on other threads; state starts at 101,
     * foreground.
     */
    @Volatile
    var state = 101

    @Volatile
    var backgroundStart = 0L

    @Volatile
    var timeSpent = 0L
    var placement = ""
    val controller = Controller(owner.components.activityTracker, RewardedLogs.logger)

    fun logTag() = "[Rewarded $placement]"

    fun show(activity: Activity, placement: String): Boolean {
        this.placement = placement
        controller.enable()
        // A refused show calls finish right away, so the controller does not stay enabled for an
        // ad that never appeared.
        return ad.showAd(activity, placement).also { if (!it) finish() }
    }

    fun finish() {
        controller.job?.cancel()
        controller.disable()
    }
}
