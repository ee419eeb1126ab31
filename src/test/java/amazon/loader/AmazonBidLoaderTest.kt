/*
 * Tests that AmazonBidLoader returns a bid when the request callback succeeds, and null when no
 * callback ever comes. The test finishes the first request itself through the static
 * DTBAdRequest.lastCallback, then leaves a second request unanswered until the loader's timeout
 * ends it.
 */
package amazon.loader

import amazon.config.AmazonAdFormat
import amazon.config.AmazonBidParams
import amazon.wrapper.AmazonWrapper
import amazon.wrapper.BidResult
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AmazonBidLoaderTest {

    private fun loader() = AmazonBidLoader(AmazonWrapper(), "[Test]") {
        AmazonBidParams(true, AmazonAdFormat.BANNER, 300, "slot")
    }

    @Test
    fun givesTheBidOrNullAfterItsTimeout() = runBlocking {
        // Clears the static callback so the wait below sees only this request's callback.
        DTBAdRequest.lastCallback = null
        val bid = async { loader().loadAmazonBid() }
        // Polls until the loader has sent its request, so onSuccess is not called on a null
        // callback.
        while (DTBAdRequest.lastCallback == null) delay(5)
        val response = DTBAdResponse(mapOf(DTBAdSize(320, 50, "slot") to "p1"))
        DTBAdRequest.lastCallback.onSuccess(response)
        assertEquals(response, (bid.await() as BidResult.BidSuccess).dTBAdResponse)

        // Nothing answers this second request, so it ends at the loader's timeout and gives null.
        assertNull(loader().loadAmazonBid())
    }
}
