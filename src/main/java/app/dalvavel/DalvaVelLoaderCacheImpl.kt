/*
 * Caches ad-load flows and loaded results per network so that repeated loads can share one
 * request. createCachedFlow turns a cold load flow into a shared flow and registers it in
 * inProgressFlows; its loading job is launched in a shared scope on first subscription.
 * getCachedFlow later hands out the cached result, the in-progress flow, or both. updateTopPrice
 * wipes everything when a higher price arrives, while clearBid and clearAll cancel jobs and drop
 * entries. All three maps are keyed by AdNetwork, and bestPrice holds the last price passed to
 * updateTopPrice.
 */
package app.dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import logging.AdsLog
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import pricing.Price
import app.scope.AppScopes
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import tracker.AttemptTracker

@OptIn(FlowPreview::class)
class DalvaVelLoaderCacheImpl<AdT : Ad, ParamsT : DalvaVelParams>(
    val attemptTracker: AttemptTracker
) : DalvaVelLoaderCache<AdT, ParamsT> {

    val defaultScope: CoroutineScope = AppScopes.cpuSharedScope
    /**
     * Loaded ads per network; clearAll calls release() on them, while clearBid only drops the
     * entry.
     */
    val results: ConcurrentHashMap<AdNetwork, DalvaVelResult.Loaded<AdT>> = ConcurrentHashMap(LinkedHashMap())
    val inProgressFlows: ConcurrentHashMap<AdNetwork, CachedLoaderFlow<AdT>> =
        ConcurrentHashMap(LinkedHashMap())
    /**
     * The job feeding each network's shared flow; an entry appears only once a subscriber has
     * started loading.
     */
    val bidJobs: ConcurrentHashMap<AdNetwork, Job> = ConcurrentHashMap(LinkedHashMap())
    var bestPrice: Price? = null

    override fun createCachedFlow(
        adapter: DalvaVelAdapter<ParamsT, AdT>,
        timeoutMillis: Long,
        flow: Flow<DalvaVelResult<AdT>>
    ): Flow<DalvaVelResult<AdT>> {
        // No replay and an extra buffer of 7, so subscribers see only results emitted after they
        // subscribe, and getCachedFlow has to prepend a cached result itself.
        val sharedFlow = MutableSharedFlow<DalvaVelResult<AdT>>(0, 7)
        val upstream = flow.onEach(UpstreamCoroutine(this, adapter, sharedFlow))
        // timeout fails the load if it goes timeoutMillis without a new value, and the
        // onCompletion handler runs on success, failure or timeout alike.
        val timeoutFlow = upstream.timeout(timeoutMillis.milliseconds)
        val loadingFlow = timeoutFlow.onCompletion(DownstreamCoroutine(sharedFlow, adapter))
        // The job is launched in defaultScope rather than the subscriber's scope, so it keeps
        // running if that subscriber cancels, and later subscribers share it.
        return sharedFlow.onSubscription {
            // Starts loading on subscription unless the network already has an active job
            bidJobs.compute(adapter.adNetwork) { _, job ->
                // At most one active loading job per network, checked and set at once. A new subscriber
                // starts loading only if there is no job or the previous one is no longer active.
                if (job == null || !job.isActive) loadingFlow.launchIn(defaultScope) else job
            }
        }
            .takeWhile { it !is DalvaVelResult.Terminal }
            .onCompletion {
                // Runs for each collector, so the first one to reach a Terminal result or be
                // cancelled removes the network's entries without cancelling the job. takeWhile
                // ends collection at the first Terminal result and does not pass it on.
                inProgressFlows.remove(adapter.adNetwork)
                bidJobs.remove(adapter.adNetwork)
            }
            .also { inProgressFlows[adapter.adNetwork] = CachedLoaderFlow(it) }
    }

    override fun clearBid(adNetwork: AdNetwork) {
        val log = AdsLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[Reuse] clear $adNetwork bid")
        }
        // Cancels the network's load job before its entries go; the cached ad is dropped without
        // release().
        bidJobs.remove(adNetwork)?.let { it.cancel() }
        inProgressFlows.remove(adNetwork)
        results.remove(adNetwork)
    }

    override fun clearAll() {
        val log = AdsLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[Reuse] clear all cached bids")
        }
        // Jobs are cancelled before the maps are emptied so no load keeps feeding a flow that is
        // no longer cached.
        bidJobs.values.forEach { it.cancel() }
        bidJobs.clear()
        // release() for each cached ad is handed to AppScopes.scope instead of running inline,
        // and the map is cleared right after.
        results.values.forEach { result ->
            AppScopes.scope.launch { result.release() }
        }
        results.clear()
        inProgressFlows.clear()
    }

    override fun getCachedFlow(adapter: DalvaVelAdapter<ParamsT, AdT>): Flow<DalvaVelResult<AdT>>? {
        // Getting a cached result from a cache to reuse the loaded Ad.
        val result = results[adapter.adNetwork]
        // Getting a cached request flow from the cache to reuse this Ad loading attempt.
        val inProgress = inProgressFlows[adapter.adNetwork]

        // With a result and an active job, the caller gets the cached ad first and then the live
        // flow's later results. With a result alone, it gets a one-value flow. With only an
        // in-progress entry, it gets that flow even if no job is launched yet, since launching
        // happens on subscription. null means load must start a fresh request.
        return when {
            result != null -> {
                // Counted on every hit, including hits that also join an in-progress loader.
                result.reuseCount++
                attemptTracker.trackReuse(adapter, result)
                if (inProgress != null && bidJobs[adapter.adNetwork]?.isActive == true) {
                    inProgress.reuseCount++
                    val log = AdsLog.logger
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.FINE,
                            "[Reuse] ${adapter.adNetwork} reuse cached loader (IN_PROGRESS, reused: ${inProgress.reuseCount}) " +
                                    "with result (reused: ${result.reuseCount})"
                        )
                    }
                    inProgress.flow.onStart { emit(result) }
                } else {
                    val log = AdsLog.logger
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.FINE,
                            "[Reuse] ${adapter.adNetwork} reuse cached result (COMPLETED, reused: ${result.reuseCount})"
                        )
                    }
                    flowOf(result)
                }
            }
            inProgress != null -> {
                inProgress.reuseCount++
                val log = AdsLog.logger
                if (log.isEnabled) {
                    log.logger.log(
                        Level.FINE,
                        "[Reuse] ${adapter.adNetwork} reuse cached loader (IN_PROGRESS, reused: ${inProgress.reuseCount})"
                    )
                }
                inProgress.flow
            }
            else -> null
        }
    }

    override fun updateTopPrice(
        price: Price?,
        onNewTopPrice: () -> Unit
    ) {
        val currentPrice = bestPrice
        // Example: with 2.0 stored, a price of 2.5 clears everything and calls the callback, while
        // 1.5 clears nothing.
        if (price != null && (currentPrice == null || price.value > currentPrice.value)) {
            clearAll()
            onNewTopPrice()
        }
        // Stored whatever the comparison, so a lower or null price replaces the top: after 2.0 and
        // then 1.5, a price of 1.8 clears the cache.
        bestPrice = price
    }

    data class CachedLoaderFlow<AdT : Ad>(
        val flow: Flow<DalvaVelResult<AdT>>
    ) {
        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode and
         * toString; getCachedFlow increments it and shows it in its logs.
         */
        var reuseCount: Int = 0
    }
}
