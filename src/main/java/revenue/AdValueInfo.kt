package revenue

import com.lorrafen.ads.AdNetwork

/**
 * One paid event: the mediation network, the revenue in currency units and the ad source that served it.
 */
data class AdValueInfo(
    val mediation: AdNetwork,
    val revenue: Double,
    val adSourceName: String?,
    val adSourceInstanceId: String?
)
