/*
 * Loads a rewarded ad through the IronSource LevelPlay SDK and turns the SDK's callbacks into a
 * suspending LoadResult. load checks that the provider is initialized, enabled and not already
 * loading. It then marks a load as in progress, reports any prefetched bid, and runs loadAttempt
 * with or without a timeout. loadAttempt installs a listener in adManager.callbacks.current,
 * starts the SDK load, and resumes with a Success wrapping a MelveLixRewardedAd or with an Error.
 * Each result that load returns is also reported to the AdEventTracker as a finished load.
 */
package app.melvelix

import android.app.Activity
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import pricing.DoubleValue
import ironsource.AdData
import tracking.AdEventTracker
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import content.AdContent
import settings.SettingsImpl
import mediation.LoadRequest
import mediation.LoadResult
import mediation.MediatorManager
import components.ManagerComponents
import placement.Placement
import io.reactivex.Completable
import io.reactivex.Observable

class MelveLixRewardedMediatorManager(
    components: ManagerComponents
) : MediatorManager {

    private val adManager = components.adManager
    private val settings = components.config.settings
    /**
     * The cast assumes settings is a SettingsImpl; any other implementation makes construction
     * throw ClassCastException.
     */
    private val clock = (settings as SettingsImpl).clock
    private val dispatcher = components.config.dispatcher
    private val loader = components.loader

    // Set while a load waits for LevelPlay; a request in that time is rate limited.
    private val loading = AtomicBoolean(false)

    override val errorHandler: Completable
        get() = adManager.errorHandler

    override val showFlow: Observable<Unit>
        get() = Observable.empty()

    override val isInitialized: Boolean
        get() = adManager.isInitialized

    /**
     * Turns false while a load is in flight, so a busy manager is reported as not ready.
     */
    override val isReady: Boolean
        get() = adManager.isInitialized && adManager.adapter().settings().isEnabled && !loading.get()

    override suspend fun load(
        activity: Activity,
        request: LoadRequest,
        id: Placement,
        tracker: AdEventTracker
    ): LoadResult? {
        // The same start time goes to the tracker and, on success, into AdData.
        val startTime = clock.now()
        tracker.startLoad(AdProvider.MEDIATOR, startTime = startTime)

        // The checks run in order and the first failing one supplies the message; the load is then
        // reported finished and loading is never set.
        val preconditionFailure = when {
            !adManager.isInitialized -> LoadResult.Error("Provider not initialized.")
            !adManager.adapter().settings().isEnabled -> LoadResult.Error("Provider disabled.")
            // The first two checks have passed by this point, so isReady can only be false here
            // because another load has set loading.
            !isReady -> LoadResult.Error("Request Rate Limited.")
            else -> null
        }
        preconditionFailure?.let { failure ->
            tracker.finishLoad(AdProvider.MEDIATOR, error = failure.message)
            return failure
        }

        // Set only after the checks pass and cleared in finally, so it resets on success, error,
        // timeout, cancellation or a thrown exception.
        loading.set(true)
        try {
        // When the loader returns a bid, it is reported to adManager before the SDK load starts; a
        // null bid skips this.
        loader.fetchBid()?.let { bid ->
            adManager.reportLoaded(IronSource.AD_UNIT.REWARDED_VIDEO, loader.config().adNetwork, bid)
        }

        return coroutineScope {
            if (request.hasTimeout) {
                // On expiry, withTimeoutOrNull cancels the attempt, and the load is tracked as
                // finished and returned as an error.
                withTimeoutOrNull(request.timeout) {
                    loadAttempt(id, startTime, tracker)
                } ?: LoadResult.Error("Load timeout.").also { tracker.finishLoad(AdProvider.MEDIATOR, error = it.message) }
            } else {
                loadAttempt(id, startTime, tracker)
            }
        }
        } finally {
            loading.set(false)
        }
    }

    private suspend fun loadAttempt(
        id: Placement,
        startTime: Long,
        tracker: AdEventTracker
    ): LoadResult {
        return suspendCancellableCoroutine { continuation ->
            val isExpired = AtomicBoolean(true)
            adManager.callbacks.current = object : AdLoadCallback() {
                override fun onAdLoadFailed(error: IronSourceError?) {
                    // A null error or message becomes an empty string, which is both tracked and
                    // returned.
                    val message = error?.errorMessage.orEmpty()
                    tracker.finishLoad(AdProvider.MEDIATOR, error = message)
                    adManager.callbacks.current = null
                    // Skips resuming when a timeout or cancellation has already ended the wait.
                    if (continuation.isActive) {
                        continuation.resume(LoadResult.Error(message))
                    }
                }

                override fun onAdReady(info: AdInfo?) {
                    // The price is revenue times 1000, so a revenue of 0.0025 gives 2.5; a null
                    // info or revenue leaves the price null.
                    val adData = AdData(
                        type = AdType.REWARDED,
                        id = id,
                        startTime = startTime,
                        endTime = clock.now(),
                        price = info?.revenue?.let { DoubleValue(it * 1000.0) },
                        adUnitId = adManager.adapter().settings().adUnitId,
                        instanceId = info?.instanceId,
                        demandId = info?.instanceName,
                        creativeId = null,
                        adNetwork = info?.adNetwork
                    )
                    // Carries no bid, and computes the price the same way, so it matches
                    // adData.price.
                    val result = LoadResult.Success(
                        ad = MelveLixRewardedAd(
                            adData = adData,
                            content = AdContent(adData = adData, allowNetworkImages = true, settings = settings),
                            dispatcher = dispatcher,
                            adManager = adManager
                        ),
                        bid = null,
                        price = info?.revenue?.let { DoubleValue(it * 1000.0) }
                    )
                    // Marks the ad as delivered, so a later cancellation leaves callbacks.current
                    // in place.
                    isExpired.set(false)
                    tracker.finishLoad(
                        AdProvider.MEDIATOR,
                        instanceId = adData.instanceId,
                        price = adData.price
                    )
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                }
            }

            // Drop the pending callback if the load is cancelled before an ad became ready
            continuation.invokeOnCancellation {
                // Clears the listener only when no ad became ready.
                if (isExpired.get()) {
                    adManager.callbacks.current = null
                }
            }
            // Runs after the listener and the cancellation handler are registered, so an SDK
            // callback finds the listener already set.
            IronSource.loadRewardedVideo()
        }
    }
}
