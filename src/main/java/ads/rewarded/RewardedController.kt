/*
 * Drives the rewarded ad's cycle. startIfNeeded launches a load job that runs the mediator step
 * and retries after the strategy's waits; finishLoad holds a loaded ad, takes its price as the
 * floor and runs post-bid. show wraps the held ad in RewardedImpl and records an impression.
 * Callback states reach onAdEvent, and a closing state releases the ad and starts the next load.
 * The floor tracker, the held ad and the showing ad are shared between the load coroutine and
 * callers' threads.
 */
package ads.rewarded

import max.AdRequestFactory
import com.lorrafen.ads.AdType
import adslog.RewardedLogs
import android.app.Activity
import app.impression.AdImpressionInfo
import bidding.BidRequest
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import impression.ImpressionId
import io.reactivex.rxjava3.core.Observable
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loadcontrol.LoadRetryStrategy
import mediation.LoaderResult
import rewardedcontroller.RewardedControllerComponents

/**
 * The rewarded controller: loads through the mediator within its timeout, then through post-bid
 * with the mediator's price as the floor; holds the best ad, shows it, and after its close loads the
 * next. Ad states (AdStateController): idle, cached, shown, clicked, rewarded, closed.
 */
class RewardedController(val components: RewardedControllerComponents) : AdCallbacks {

    /** The impression being loaded and the price the next ad must beat. */
    class FloorTracker {
        @Volatile
        var impressionId = ImpressionId()

        @Volatile
        var floor = 0.0
    }

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var loadJob: Job? = null

    val mediator = components.mediatorManager
    val config = mediator.config
    val dalvaVelLoader = components.dalvaVelManager
    val activityProvider = components.activityTracker
    val floorTracker = FloorTracker()

    /** No session details reach the mediator's loader. */
    val sessionInfo: Any? = null
    internal val stateController = AdStateController()

    /**
     * The placement that post-bid loads for; it starts empty.
     */
    @Volatile
    var currentPlacement = BidRequest("")

    @Volatile
    private var ad: ShowableAd? = null

    /**
     * Non-null only while an ad is being shown, which keeps canShow false.
     */
    @Volatile
    private var shown: RewardedImpl? = null
    private val impressions = MutableStateFlow<AdImpressionInfo?>(null)
    /**
     * filterNotNull hides the initial null, so collectors see only real impressions, and a late
     * collector gets the latest one.
     */
    val impressionFlow: Flow<AdImpressionInfo> = impressions.filterNotNull()

    init {
        // Every callback state the components report goes through onAdEvent.
        components.callbacks.listener = ::onAdEvent
        // The networks' rewarded ads report their states through the MAX request factory's context.
        (components.adEventSink as? AdRequestFactory)?.listen(AdType.REWARDED, components.callbacks::post)
    }

    /** Starts a load unless rewarded is off, an ad is held or a load runs. */
    fun startIfNeeded() {
        // Returns when rewarded is disabled, when an ad is already held, or when the previous load
        // job is still active.
        if (!components.config.isEnabled || ad != null || loadJob?.isActive == true) return
        mediator.isActive = true
        loadJob = scope.launch {
            // A load that ends with no ad is asked again after each of the retry strategy's waits, as the interstitial's.
            val waits = (components.retryStrategy as? LoadRetryStrategy)?.timeouts.orEmpty().iterator()
            while (true) {
                // Each attempt starts a new impression with no floor.
                floorTracker.impressionId = ImpressionId()
                floorTracker.floor = 0.0
                LoadMediatorCoroutine(this@RewardedController).run()
                if (ad != null || !waits.hasNext()) break
                delay(waits.next())
            }
        }
    }

    /** The mediator's result: a loaded ad is held and its price becomes the floor; then post-bid tries to beat it. */
    internal suspend fun finishLoad(result: LoaderResult, isCacheCompleted: Boolean) {
        if (result is LoaderResult.Loaded) {
            setAd(result.ad as ShowableAd)
            // For example, a mediator ad at 0.8 makes 0.8 the price that post-bid has to beat.
            floorTracker.floor = result.price
        }
        // Post-bid runs whether or not the mediator loaded, unless the cache is already complete.
        if (!isCacheCompleted) LoadDalvaVelCoroutine(this, currentPlacement).run()
    }

    /** Holds ad in place of the one held before, which is destroyed. */
    internal fun setAd(ad: ShowableAd) {
        val previous = this.ad
        this.ad = ad
        // The replaced ad is destroyed unless it is the same object or is still showing; the state
        // then resets to 0.
        if (previous != null && previous !== ad && !previous.isShowing()) previous.destroy()
        stateController.updateState(0)
    }

    fun stop() {
        mediator.isActive = false
        loadJob?.cancel()
        loadJob = null
    }

    fun show(activity: Activity, placement: String): Boolean {
        if (!canShow(placement)) return false
        val current = ad ?: return false
        // Stored before show so that a close callback arriving during show finds it; cleared again
        // if show fails.
        val impl = RewardedImpl(current, this)
        shown = impl
        if (!impl.show(activity, placement)) {
            shown = null
            return false
        }
        // Recorded only after a successful show, stamped with the components' clock.
        impressions.value = AdImpressionInfo(AdType.REWARDED, placement, components.clock.now(), null)
        return true
    }

    private fun onAdEvent(state: Int) {
        stateController.updateState(state)
        if (state == 4 || state == 7) onClosed()
    }

    /**
     * hide() hands out the states without exposing the subject, so callers can only observe them.
     */
    override fun stateFlow(): Observable<Int> = stateController.state.hide()

    /** The shown ad closed: it is dropped and the next one loads. */
    override fun onClosed() {
        shown?.finish()
        shown = null
        // Release and cancel come before startIfNeeded, which would otherwise return at once on
        // the held ad or the still-active job.
        release(this)
        // A post-bid still trying to beat the closed ad is dropped, so the next load starts at once.
        loadJob?.cancel()
        startIfNeeded()
    }

    override fun destroy() = FinishTask(this).run()

    /**
     * Unlike isReady, this also needs rewarded enabled and no ad showing.
     */
    override fun canShow(placement: String): Boolean = components.config.isEnabled && ad != null && shown == null

    override fun isReady(placement: String): Boolean = ad != null

    companion object {
        /** Drops and destroys the held ad. */
        fun release(controller: RewardedController) {
            controller.ad?.destroy()
            controller.ad = null
        }

        /** Logs what post-bid gave: the placement and bid extras, or the error. */
        fun notifyDalvaVel(
            controller: RewardedController,
            placement: BidRequest? = null,
            extras: Map<String, Any?>? = null,
            error: String? = null,
        ) {
            val log = RewardedLogs.logger
            // The message is built only when logging is on.
            if (log.isEnabled) {
                log.logger.log(
                    Level.INFO,
                    if (error == null) "DalvaVel ad set for $placement $extras, floor ${controller.floorTracker.floor}"
                    else "DalvaVel failed: $error",
                )
            }
        }
    }
}
