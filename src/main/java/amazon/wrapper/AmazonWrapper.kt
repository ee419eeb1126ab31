/*
 * Turns the callback-based Amazon APS ad request into a suspend call that returns a BidResult for
 * one slot.
 */
package amazon.wrapper

import amazon.config.AmazonAdFormat
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks Amazon APS for one bid on a slot.
 */
class AmazonWrapper {

    /**
     * Suspends until APS calls back once. Banners ask for a 320x50 size, and every other format
     * asks for the slot's interstitial size.
     */
    suspend fun loadBid(format: AmazonAdFormat, slotId: String): BidResult = suspendCancellableCoroutine { continuation ->
        val size = if (format == AmazonAdFormat.BANNER) DTBAdSize(320, 50, slotId) else DTBAdSize.DTBInterstitialAdSize(slotId)
        val request = DTBAdRequest()
        request.setSizes(size)
        request.loadAd(object : DTBAdCallback {
            override fun onSuccess(response: DTBAdResponse) {
                // The isActive check stops a late callback from resuming a continuation that was
                // already cancelled or resumed.
                if (continuation.isActive) continuation.resume(BidResult.BidSuccess(response))
            }

            override fun onFailure(error: AdError) {
                if (continuation.isActive) continuation.resume(BidResult.BidFailure(error))
            }
        })
    }
}
