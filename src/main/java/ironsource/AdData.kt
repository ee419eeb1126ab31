package ironsource

import com.lorrafen.ads.AdType
import placement.Placement
import pricing.DoubleValue

/**
 * One loaded mediator ad: format, placement, load times, price and the ids it came with.
 */
data class AdData(
    val type: AdType,
    val id: Placement,
    val startTime: Long,
    val endTime: Long,
    val price: DoubleValue?,
    val adUnitId: String,
    val instanceId: String?,
    val demandId: String?,
    val creativeId: String?,
    val adNetwork: String?
)
