/*
 * Builds one merged flow of ad-load results across every enabled adapter for an impression. Each
 * adapter either reuses a flow from the lazily created cache or gets a new one. A new flow is
 * either a single load at a price derived from the bid, or a "pound" of several loads at stepped
 * prices run with bounded concurrency. When useCache is set, new flows are wrapped by the cache so
 * later calls for the same network can reuse them. The cache and attemptTracker are shared across
 * calls, and resetCache clears both.
 */
package app.dalvavel

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import config.PoundConfig
import impression.ImpressionId
import java.util.logging.Level
import logging.AdsLog
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import pricing.Price
import tracker.AttemptTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

@OptIn(ExperimentalCoroutinesApi::class)
class DalvaVelLoader<AdT : Ad, ParamsT : DalvaVelParams>(
    val tag: String,
    val adType: AdType,
    val dalvaVelAdapters: Set<DalvaVelAdapter<ParamsT, AdT>>,
    val firstPrice: Double,
    val poundConfig: PoundConfig,
    @JvmField val attemptTracker: AttemptTracker
) : DalvaVelAdaptersLoader<AdT, ParamsT> {

    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Created on first use, so clearBid or resetCache(true) creates it even if no load has run
     * yet.
     */
    val cache = lazy {
        DalvaVelLoaderCacheImpl<AdT, ParamsT>(attemptTracker)
    }

    override fun resetCache(resetAll: Boolean) {
        // With resetAll false nothing is cleared.
        if (resetAll) {
            cache.value.clearAll()
            attemptTracker.reset()
        }
    }

    override fun clearBid(adNetwork: AdNetwork) {
        cache.value.clearBid(adNetwork)
    }

    override fun load(
        impressionId: ImpressionId,
        attempts: AttemptCounter,
        bid: Price?,
        params: ParamsT,
        timeout: Long,
        useCache: Boolean
    ): Flow<DalvaVelResult<AdT>> {
        // When no adapter is enabled, the caller gets an empty flow and no attempts are counted.
        val isEnabled = dalvaVelAdapters.any { it.isEnabled }
        if (!isEnabled) {
            val log = AdsLog.logger
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "$tag $adType loader($impressionId) adapters disabled")
            }
            return emptyFlow()
        }
        // Load mode 1 lets all pound prices of an adapter load at once; for example, poundCount 2
        // allows 3 concurrent loads. Any other mode loads the prices one after another.
        val maxConcurrency = if (poundConfig.loadMode() == 1) poundConfig.poundCount() + 1 else 1
        if (useCache) {
            // Runs before any cached flow is looked up. A bid above the stored top price wipes all
            // cached bids and resets the tracker, so cheaper cached results from earlier are not
            // handed out.
            cache.value.updateTopPrice(bid) { attemptTracker.reset() }
        }
        // The per-adapter flows are merged so results from all networks arrive as they come, and
        // everything upstream runs on Dispatchers.Default.
        return dalvaVelAdapters.filter { it.isEnabled }
            .map { adapter ->
                val flow = if (useCache) cache.value.getCachedFlow(adapter) else null
                flow ?: run {
                    val hasBid = bid != null
                    // With a bid of 1.0 and a priceOffset of 0.2, the start price is 1.2; without
                    // a bid, every adapter starts at firstPrice.
                    val price = if (bid != null) adapter.priceOffset() + bid.value else firstPrice
                    val flow: Flow<DalvaVelResult<AdT>> = if (poundConfig.isEnabled() &&
                        poundConfig.networks().contains(adapter.adNetwork)
                    ) {
                        // Adapter-supplied prices are used only when no steps are configured and
                        // the config allows it, and the adapter is asked for poundCount + 1
                        // prices.
                        val poundPrices = if (poundConfig.priceSteps().isEmpty() && poundConfig.useAdapterPrices()) {
                            adapter.resolvePoundPrices(price, poundConfig.poundCount() + 1)
                        } else {
                            // runningFold yields topPrice plus one value per step, so poundCount 2
                            // gives up to 3 prices. Once a resolve returns null, every later value
                            // is null too, and filterNotNull drops them. If resolvePrice returned
                            // its input unchanged, a top of 1.0 with steps 0.5, 0.5 would give
                            // 1.0, 1.5, 2.0. With poundCount 0 only the top price remains.
                            val topPrice = adapter.resolvePrice(price)

                            // Falls back to equal default steps when no steps are configured
                            val prices = poundConfig.priceSteps().take(poundConfig.poundCount())
                                .ifEmpty { List(poundConfig.poundCount()) { Price(poundConfig.defaultPriceStep()) } }

                            // Each next price is resolved from the previous one plus the step
                            (
                                prices.runningFold(topPrice) { previousPrice, step ->
                                    previousPrice?.let { previous ->
                                        adapter.resolvePrice(previous.value + step.value)
                                            .also { next ->
                                                val log = AdsLog.logger
                                                if (log.isEnabled) {
                                                    log.logger.log(
                                                        Level.FINE,
                                                        "$tag [DalvaVelPound] ${adapter.adNetwork} resolve $previous+${step.value} -> $next"
                                                    )
                                                }
                                            }
                                    }
                                }
                            ).filterNotNull()
                        }

                        val log = AdsLog.logger
                        if (log.isEnabled) {
                            log.logger.log(
                                Level.FINE,
                                "$tag [DalvaVelPound] ${adapter.adNetwork} load concurrently. " +
                                        "firstPrice=$price, maxConcurrency=$maxConcurrency, poundPrices=$poundPrices"
                            )
                        }

                        // Attempts are counted before any load starts, one per pound price, under
                        // the adapter's priority.
                        attempts.add(adapter.priority, poundPrices.size)

                        // Each price becomes its own inner flow through PoundLoadCoroutine, and at
                        // most maxConcurrency of them are collected at once, with their results
                        // interleaved.
                        poundPrices.toList().asFlow().flatMapMerge(
                            maxConcurrency,
                            PoundLoadCoroutine(this, adapter, params, attempts, useCache, hasBid)
                        )

                    } else {
                        val log = AdsLog.logger
                        if (log.isEnabled) {
                            log.logger.log(Level.FINE, "$tag ${adapter.adNetwork} load single. price=$price")
                        }

                        // A single load counts exactly one attempt.
                        attempts.add(adapter.priority, 1)

                        flow(SingleLoadCoroutine(useCache, attempts, adapter, price, params, this, hasBid))
                    }

                    // Wrapping registers the flow in the cache under the adapter's network, so a
                    // later load can pick it up through getCachedFlow. Without useCache the cold
                    // flow is returned as is.
                    if (useCache) {
                        cache
                            .value
                            .createCachedFlow(adapter, timeout, flow)
                    } else {
                        flow
                    }
                }
            }
            .let { it.merge() }
            .let { it.flowOn(dispatcher) }
    }
}
