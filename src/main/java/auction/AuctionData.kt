package auction

/**
 * The post-bid requests made for one impression.
 */
data class AuctionData(val bidAttempts: List<BidAttempt>)

/**
 * One post-bid request: network, placement, start and duration in ms, pound step, priority,
 * the failure if any, whether it filled, its CPM and how often its result was reused.
 */
data class BidAttempt(
    val network: String,
    val networkPlacement: String,
    val start: Long,
    val delta: Long,
    val step: Int,
    val priority: Int,
    val issue: String?,
    val successful: Boolean,
    val cpm: Double,
    val reused: Int?
)
