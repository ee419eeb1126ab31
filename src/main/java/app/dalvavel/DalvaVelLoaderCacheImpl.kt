package app.dalvavel

import app.billing.events.Ad
import app.error.l0_2
import app.error.y1_2
import com.lorrafen.ads.AdNetwork
import ex.c1
import ex.d2_2
import ex.g0_2
import ex.p1_2
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import logging.AdsLog
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import pricing.Price
import scopes.AppScopes
import tracker.AttemptTracker

class DalvaVelLoaderCacheImpl<AdT : Ad, ParamsT : DalvaVelParams>(
    val attemptTracker: AttemptTracker
) : DalvaVelLoaderCache<AdT, ParamsT> {

    val defaultScope: l0_2 = AppScopes.defaultScope
    /**
     * Concurrent maps, since they are written from flows running in defaultScope as well as from
     * callers.
     */
    val results: ConcurrentHashMap<AdNetwork, DalvaVelResult.Loaded<AdT>> = ConcurrentHashMap(LinkedHashMap())
    val inProgressFlows: ConcurrentHashMap<AdNetwork, CachedLoaderFlow<AdT>> =
        ConcurrentHashMap(LinkedHashMap())
    val bidJobs: ConcurrentHashMap<AdNetwork, y1_2> = ConcurrentHashMap(LinkedHashMap())
    var bestPrice: Price? = null

    override fun createCachedFlow(
        adapter: DalvaVelAdapter<ParamsT, AdT>,
        timeout: Long,
        flow: ex.i<DalvaVelResult<AdT>>
    ): ex.u_2<DalvaVelResult<AdT>> {
        val sharedFlow = p1_2.b(0, 7)
        val upstream = c1(flow, UpstreamCoroutine(this, adapter, sharedFlow, null))
        val timeoutFlow = fx.s_2(ex.r_2(ax.d_2.h(timeout, ax.e.MILLISECONDS), upstream, null))
        val loadingFlow = ex.u_2(timeoutFlow, DownstreamCoroutine(sharedFlow, adapter, null))
        return ex.u_2(
            g0_2(
                d2_2(sharedFlow) {
                    // Starts loading on subscription unless the network already has an active job
                    val job = bidJobs[adapter.adNetwork]
                    // At most one active loading job per network. A new subscriber starts loading
                    // only if there is no job or the previous one is no longer active.
                    if (job == null || !job.isActive) {
                        bidJobs[adapter.adNetwork] = ex.k_2.p(loadingFlow, defaultScope)
                    }
                }
            ) { it !is DalvaVelResult.Terminal }
        ) {
            // This trailing block removes the network's in-progress entry and job, so the next
            // lookup falls back to a cached result or a fresh load.
            inProgressFlows.remove(adapter.adNetwork)
            bidJobs.remove(adapter.adNetwork)
        }
            .also { inProgressFlows[adapter.adNetwork] = CachedLoaderFlow(it) }
    }

    override fun clearBid(adNetwork: AdNetwork) {
        val log = AdsLog.logger
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[Reuse] clear $adNetwork bid")
        }
        bidJobs.remove(adNetwork)?.let { y1_2.a_2.a(it) }
        inProgressFlows.remove(adNetwork)
        results.remove(adNetwork)
    }

    override fun clearAll() {
        val log = AdsLog.logger
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[Reuse] clear all cached bids")
        }
        bidJobs.values.forEach { y1_2.a_2.a(it) }
        bidJobs.clear()
        // release() for each cached ad is handed to AppScopes.appScope instead of running inline,
        // and the map is cleared right after.
        results.values.forEach { result ->
            bx.h.c(AppScopes.appScope, null, { result.release() }, 3)
        }
        results.clear()
        inProgressFlows.clear()
    }

    override fun getCachedFlow(adapter: DalvaVelAdapter<ParamsT, AdT>): ex.i<DalvaVelResult<AdT>>? {
        // Getting a cached result from a cache to reuse the loaded Ad.
        val result = results[adapter.adNetwork]
        // Getting a cached request flow from the cache to reuse this Ad loading attempt.
        val inProgress = inProgressFlows[adapter.adNetwork]

        return when {
            result != null -> {
                // Every reuse bumps the result's counter and is reported to the attempt tracker.
                result.reuseCount++
                attemptTracker.trackReuse(adapter, result)
                // The in-progress flow is combined with the cached result only while the network's
                // job is still active. Otherwise the cached result is returned alone.
                if (inProgress != null && bidJobs[adapter.adNetwork]?.isActive == true) {
                    inProgress.reuseCount++
                    val log = AdsLog.logger
                    val level = Level.FINE
                    if (log.isEnabled) {
                        log.logger.log(
                            level,
                            "[Reuse] ${adapter.adNetwork} reuse cached loader (IN_PROGRESS, reused: ${inProgress.reuseCount}) " +
                                    "with result (reused: ${result.reuseCount})"
                        )
                    }
                    ex.v_2(inProgress.flow) { emit(result) }
                } else {
                    val log = AdsLog.logger
                    val level = Level.FINE
                    if (log.isEnabled) {
                        log.logger.log(
                            level,
                            "[Reuse] ${adapter.adNetwork} reuse cached result (COMPLETED, reused: ${result.reuseCount})"
                        )
                    }
                    ex.m_2(result)
                }
            }
            // Without a result, the in-progress flow is shared as is. Null tells the caller to
            // build a new load.
            inProgress != null -> {
                inProgress.reuseCount++
                val log = AdsLog.logger
                val level = Level.FINE
                if (log.isEnabled) {
                    log.logger.log(
                        level,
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
        // A stored 2.0 followed by 2.0 keeps the cache, while 2.5 clears it. A null price never
        // clears but is still stored, so the next non-null price always counts as a new top.
        if (price != null && (currentPrice == null || price.value > currentPrice.value)) {
            clearAll()
            onNewTopPrice()
        }
        bestPrice = price
    }

    /**
     * reuseCount is declared outside the constructor, so it is left out of equals, hashCode and
     * toString.
     */
    data class CachedLoaderFlow<AdT : Ad>(
        val flow: ex.u_2<DalvaVelResult<AdT>>
    ) {
        var reuseCount: Int = 0
    }
}
