/*
 * Wraps either the APS response of a won bid or the APS error, so callers can branch on it with
 * when.
 */
package amazon.wrapper

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

/**
 * What one Amazon bid request gives.
 */
sealed class BidResult {
    class BidSuccess(val dTBAdResponse: DTBAdResponse) : BidResult()

    class BidFailure(val error: AdError) : BidResult()
}
