/*
 * Fetches one Amazon header bid at a time within a server-set timeout and records the outcome on
 * an AmazonBidRequest. The caller suspends in loadAmazonBid while a job in ChromiumCoroutineScope
 * runs loadBidInternal on the IO dispatcher and waits up to tMax for it. That job records success,
 * failure or no_fill and then resumes the caller. Subclasses supply parameters through
 * getBidConfig and can see every raw response through onBidResponse.
 */
package amazon.loader

import ads.bidding.AmazonBidRequest
import ads.coroutines.ChromiumCoroutineScope
import amazon.log.LoggerHolder
import amazon.wrapper.AmazonWrapper
import amazon.wrapper.BidResult
import androidx.annotation.CallSuper
import com.applovin.mediation.MaxAdFormat
import com.lorrafen.ads.AdNetwork
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

abstract class BaseAmazonBidLoader(
    protected val amazonWrapper: AmazonWrapper,
    protected val tag: String
) : BidConfigProvider {

    /**
     * Launched job for the current load; it is reused to reject overlapping calls and to cancel
     * work.
     */
    private var bidJob: Job? = null

    private inline fun log(level: Level, message: () -> String) {
        if (LoggerHolder.enabled) {
            LoggerHolder.logger.log(level, message())
        }
    }

    @CallSuper
    open suspend fun loadAmazonBid(): BidResult? {
        // A disabled config also cancels any load still in flight, so its result never resumes a
        // caller.
        if (!getBidConfig().enabled) {
            log(Level.FINE) { "$tag load bid failed: disabled on server" }
            bidJob?.cancel()
            return null
        }

        // The launched job stays active until its async child finishes, even after a timeout, so
        // calls are refused until a late response arrives.
        if (bidJob?.isActive == true) {
            log(Level.FINE) { "$tag load bid failed: already loading" }
            return null
        }

        return suspendCancellableCoroutine { continuation ->
            val hbRequest = AmazonBidRequest(
                adNetwork = AdNetwork.Amazon,
                // Ad format ordinals 1 and 2 both load as interstitials
                adFormat = when (getBidConfig().adFormat().ordinal) {
                    0 -> MaxAdFormat.BANNER
                    1, 2 -> MaxAdFormat.INTERSTITIAL
                    3 -> MaxAdFormat.REWARDED
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            bidJob = ChromiumCoroutineScope.launch {
                try {
                    log(Level.INFO) { "$tag Start loading bid (tMax: ${getBidConfig().tMax()}ms)" }

                    // The async child is not cancelled when the timeout expires, so onBidResponse
                    // still runs with a late response.
                    val bidLoadJob = async {
                        ensureActive()
                        // Remember when loading started, only once
                        if (hbRequest.startTimestamp == 0L) {
                            hbRequest.startTimestamp = hbRequest.clock.now()
                        }
                        val response = loadBidInternal()
                        onBidResponse(response)
                        response
                    }
                    coroutineContext.ensureActive()

                    // With tMax 500, a load that is unfinished after 500 ms yields null here,
                    // which is reported below as no_fill.
                    val result = withTimeoutOrNull(getBidConfig().tMax().toDuration(DurationUnit.MILLISECONDS)) {
                        bidLoadJob.await()
                    }

                    when (result) {
                        is BidResult.BidSuccess -> {
                            // The price points are taken for the first ad size in the response.
                            val size = result.dTBAdResponse.dtbAds[0]
                            hbRequest.success(result.dTBAdResponse.getPricePoints(size))
                        }

                        is BidResult.BidFailure -> {
                            hbRequest.fail(result.error.message)
                        }

                        null -> {
                            hbRequest.fail("no_fill")
                        }
                    }

                    // The caller may already have been cancelled; resuming only while active
                    // avoids resuming a finished continuation.
                    if (continuation.isActive) {
                        continuation.resume(result)
                    }
                } catch (e: Exception) {
                    log(Level.SEVERE) { "$tag bid error: ${e.message ?: "Unknown error"}" }
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }

            // Cancelling the caller cancels the launched job and its async load as well.
            continuation.invokeOnCancellation {
                bidJob?.cancel()
            }
        }
    }

    /**
     * Called with every response of [loadBidInternal], also with one that
     * arrives after the timeout has passed.
     */
    open fun onBidResponse(response: BidResult) = Unit

    /**
     * Runs the wrapper call off the calling thread and logs the outcome before returning it
     * unchanged.
     */
    private suspend fun loadBidInternal(): BidResult {
        val result = withContext(Dispatchers.IO) {
            amazonWrapper.loadBid(
                getBidConfig().adFormat(),
                getBidConfig().slotId()
            )
        }
        when (result) {
            is BidResult.BidSuccess -> log(Level.INFO) { "$tag load bid finished: success" }
            is BidResult.BidFailure -> log(Level.INFO) { "$tag load bid finished: ${result.error.message}" }
        }
        return result
    }
}
