/*
 * Keeps one banner over the current activity and replaces it on each refresh while showing is
 * allowed. show, hide and the foreground stream update the inputs, and each change calls
 * updateState. updateState either shows the slot and starts the single refresh coroutine, or
 * cancels that coroutine and hides the slot. Each round loads through the mediator, lets the
 * post-bid beat that price, shows the winner and emits it on adEvents and impressionFlow.
 */
package banner

import android.app.Activity
import app.interstitial.FunctionDispatcher
import com.lorrafen.ads.AdType
import crash.AdCrashObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import mediation.MediationInitializer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import bannercontroller.BannerControllerComponents
import java.lang.ref.WeakReference
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.impression.AdImpressionInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.AdsLog

/**
 * The banner: shown at the position asked for while banners are on and the app is in the
 * foreground, hidden otherwise; while shown, a new banner is loaded in its place every refresh
 * interval.
 */
class BannerControllerImpl(private val components: BannerControllerComponents) {

    /** The banner's place on screen, a Gravity value; null while no banner is asked for. */
    var bannerPosition: Int? = null
        private set

    /**
     * Held weakly so that a finished activity can be collected; once it is, updateState hides the
     * banner.
     */
    var activityRef = WeakReference<Activity>(null)
        private set

    val bannerContainer = BannerSlot()

    var currentAd: BannerAd? = null
        private set

    private var placement = ""
    private var foreground = false
    /**
     * Non-null while the loop runs, so repeated updateState calls never start a second loop.
     */
    private var refreshJob: Job? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the foreground collector along with it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val shownAds = PublishSubject.create<Any>()
    /**
     * tryEmit never suspends. With no collector an impression is dropped, and once 16 unread
     * impressions are buffered, new ones are lost.
     */
    private val impressions = MutableSharedFlow<AdImpressionInfo>(extraBufferCapacity = 16)

    /** Each banner as it is shown. */
    val adEvents: Observable<Any> = shownAds.hide()

    /** Each banner impression, for the ads' metrics. */
    val impressionFlow: Flow<AdImpressionInfo> = impressions

    init {
        // Only the value 101 counts as foreground; any other value hides the banner.
        components.applicationTracker.observeForeground(true)
            .onEach { foreground = it == 101; updateState() }
            .launchIn(scope)
        // Once the mediator has started, the banner asked for shows (FunctionDispatcher kind 4).
        MediationInitializer.mediatorInit.observeOn(AndroidSchedulers.mainThread()).subscribe { FunctionDispatcher(this, 4)(Unit) }
    }

    fun show(activity: Activity, placement: String, position: Int) {
        activityRef = WeakReference(activity)
        this.placement = placement
        bannerPosition = position
        updateState()
    }

    fun hide() {
        bannerPosition = null
        updateState()
    }

    /** Shows or hides the banner as the position, the app's state and the config say. */
    fun updateState() {
        val activity = activityRef.get()
        val position = bannerPosition
        // Example: banners are enabled and the app is in the foreground with a live activity, but
        // hide() has nulled the position, so the loop stops and the slot hides.
        if (components.config.isEnabled && foreground && activity != null && position != null) {
            if (!bannerContainer.visibility.isShown()) bannerContainer.show(activity, position)
            if (refreshJob == null) refreshJob = scope.launch { refreshLoop() }
        } else {
            refreshJob?.cancel()
            refreshJob = null
            bannerContainer.hide()
        }
    }

    /** Hears the post-bid banners' states (1 shown, 2 clicked, 3 destroyed). */
    private val registration = BannerRegistration { data, state ->
        if (AdsLog.enabled) AdsLog.logger.logger.log(Level.FINE, "[Banner] ${data.network.networkName} ${data.placementId}: state $state")
    }

    /**
     * Returns when the slot has no frame. Otherwise it loops until refreshJob is cancelled, which
     * takes effect during a load or the timer wait.
     */
    private suspend fun refreshLoop() {
        while (scope.isActive) {
            val group = bannerContainer.group ?: return
            val container = BannerContainer(group, registration)
            val mediated = components.mediatorManager.load(container, placement)
            // The post-bid after the mediator's load, at its price: a higher bid takes its place.
            val won = components.dalvaVelManager.load(container, mediated?.price ?: 0.0)
            // With no mediator fill, the post-bid floor is 0.0. If the post-bid wins, the beaten
            // mediator banner is destroyed so that it does not linger.
            if (won != null) mediated?.ad?.destroy()
            val ad = won?.ad ?: mediated?.ad
            if (ad != null) {
                // The previous banner is destroyed before the swap, even if the new one then fails
                // to show.
                currentAd?.destroy()
                currentAd = ad
                if (ad.show()) {
                    shownAds.onNext(ad)
                    AdCrashObserver.instance?.sessionInfo?.onAdState(AdType.BANNER, true)
                    impressions.tryEmit(AdImpressionInfo(AdType.BANNER, placement, System.currentTimeMillis(), null))
                }
            } else if (AdsLog.enabled) {
                AdsLog.logger.logger.log(Level.FINE, "[Banner] no banner for $placement")
            }
            components.refreshTimer.await()
        }
    }

    enum class Visibility {
        SHOWN, HIDDEN;

        fun isShown() = this == SHOWN
    }

    /** The banner's frame over the activity's content. */
    class BannerSlot {
        var visibility = Visibility.HIDDEN
            private set
        var group: FrameLayout? = null
            private set

        fun show(activity: Activity, position: Int) {
            // Reuses the frame for the same activity. For a different activity, the old frame
            // leaves its parent and a new frame is added at full width and content height, with
            // the position as its gravity.
            val frame = group?.takeIf { it.context === activity } ?: FrameLayout(activity).also {
                (group?.parent as? ViewGroup)?.removeView(group)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, position)
                activity.addContentView(it, params)
                group = it
            }
            (frame.layoutParams as? FrameLayout.LayoutParams)?.gravity = position
            frame.visibility = View.VISIBLE
            visibility = Visibility.SHOWN
        }

        fun hide() {
            // GONE keeps the frame attached, so a later show on the same activity reuses it.
            group?.visibility = View.GONE
            visibility = Visibility.HIDDEN
        }
    }
}
