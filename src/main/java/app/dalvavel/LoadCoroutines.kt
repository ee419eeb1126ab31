/*
 * Builds a network's ad load from plain suspend function objects. SingleLoadCoroutine and
 * PoundLoadCoroutine each run one adapter load through loadAt, which logs the adapter's result and
 * returns it. UpstreamCoroutine takes each result, stores a Loaded one in the loader cache by
 * network and forwards every result to a shared flow. DownstreamCoroutine sends Terminal to that
 * same shared flow when the load's flow ends. Because the shared flow is the state both of them
 * touch, subscribers read the results and then the end marker from one stream.
 */
package app.dalvavel

import app.billing.events.Ad
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelParams
import dalvavel.DalvaVelResult
import java.util.logging.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import logging.AdsLog
import pricing.Price

/** One request at [price], resolved to a price the adapter serves; none when it serves none. */
internal class SingleLoadCoroutine<AdT : Ad, ParamsT : DalvaVelParams>(
    private val useCache: Boolean,
    private val attempts: AttemptCounter,
    private val adapter: DalvaVelAdapter<ParamsT, AdT>,
    private val price: Double,
    private val params: ParamsT,
    private val loader: DalvaVelLoader<AdT, ParamsT>,
    private val hasBid: Boolean
) : suspend (FlowCollector<DalvaVelResult<AdT>>) -> Unit {

    /**
     * Emits at most one result. When the adapter resolves no price for the requested amount, the
     * collector gets nothing and the flow ends empty. Otherwise the load runs at the price the
     * adapter resolved, not at the raw requested Double.
     */
    override suspend fun invoke(collector: FlowCollector<DalvaVelResult<AdT>>) {
        val resolved = adapter.resolvePrice(price) ?: return
        collector.emit(loadAt(loader.tag, adapter, params, resolved, hasBid, useCache))
    }
}

/** One request of a pound, at one of its prices. */
internal class PoundLoadCoroutine<AdT : Ad, ParamsT : DalvaVelParams>(
    private val loader: DalvaVelLoader<AdT, ParamsT>,
    private val adapter: DalvaVelAdapter<ParamsT, AdT>,
    private val params: ParamsT,
    private val attempts: AttemptCounter,
    private val useCache: Boolean,
    private val hasBid: Boolean
) : suspend (Price) -> Flow<DalvaVelResult<AdT>> {

    /**
     * Returns a cold flow: the load starts only when the flow is collected and runs again on every
     * collection, so each price of the pound costs one adapter call per collector.
     */
    override suspend fun invoke(price: Price): Flow<DalvaVelResult<AdT>> =
        flow { emit(loadAt(loader.tag, adapter, params, price, hasBid, useCache)) }
}

private suspend fun <AdT : Ad, ParamsT : DalvaVelParams> loadAt(
    tag: String,
    adapter: DalvaVelAdapter<ParamsT, AdT>,
    params: ParamsT,
    price: Price,
    hasBid: Boolean,
    useCache: Boolean
): DalvaVelResult<AdT> {
    // The adapter's result is returned unchanged; logging only observes it.
    val result = adapter.load(params, price)
    val log = AdsLog.logger
    // Guarded so that the message string, which formats the whole result, is built only when the
    // module logger is on.
    if (log.isEnabled) {
        log.logger.log(Level.FINE, "$tag ${adapter.adNetwork} price=${price.value} hasBid=$hasBid useCache=$useCache -> $result")
    }
    return result
}

/** Keeps each loaded result of a network in the cache and shares every result with its subscribers. */
internal class UpstreamCoroutine<AdT : Ad, ParamsT : DalvaVelParams>(
    private val cache: DalvaVelLoaderCacheImpl<AdT, ParamsT>,
    private val adapter: DalvaVelAdapter<ParamsT, AdT>,
    private val sharedFlow: MutableSharedFlow<DalvaVelResult<AdT>>
) : suspend (DalvaVelResult<AdT>) -> Unit {

    override suspend fun invoke(result: DalvaVelResult<AdT>) {
        // Only loaded results are cached, one per network. A later Loaded result from the same
        // network replaces the earlier one, and a failure leaves the cached ad in place.
        if (result is DalvaVelResult.Loaded) {
            cache.results[adapter.adNetwork] = result
        }
        // Every result, loaded or not, reaches subscribers. The cache write comes first, so a
        // subscriber reacting to a result already finds that ad cached.
        sharedFlow.emit(result)
    }
}

/** Ends the shared stream once the network's load completes, fails or times out. */
internal class DownstreamCoroutine<AdT : Ad>(
    private val sharedFlow: MutableSharedFlow<DalvaVelResult<AdT>>,
    private val adapter: DalvaVelAdapter<*, AdT>
) : suspend (FlowCollector<DalvaVelResult<AdT>>, Throwable?) -> Unit {

    /**
     * Matches the shape of a flow completion action. The collector is not used; the end marker
     * goes to the shared flow instead.
     */
    override suspend fun invoke(collector: FlowCollector<DalvaVelResult<AdT>>, cause: Throwable?) {
        // A non-null cause means the load was cancelled or failed. It is only logged here, never
        // rethrown.
        if (cause != null) {
            val log = AdsLog.logger
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[Reuse] ${adapter.adNetwork} load ended: ${cause.message}")
            }
        }
        // Sent on normal completion and on failure alike, so subscribers waiting on the shared
        // flow learn that the load is over.
        sharedFlow.emit(DalvaVelResult.Terminal)
    }
}
