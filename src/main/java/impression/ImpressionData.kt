package impression

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType

/**
 * One loaded ad: format, impression, floor, request and load times, network and placement.
 */
data class ImpressionData(
    val adType: AdType,
    val impressionId: ImpressionId,
    val priceFloor: Double,
    val requestTime: Long,
    val loadTime: Long,
    val network: AdNetwork,
    val placementId: String
)
