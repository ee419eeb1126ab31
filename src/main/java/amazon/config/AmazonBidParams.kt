/*
 * Carries the values one Amazon bid request is made with. The format, timeout and slot are private
 * and can only be read through their three getters.
 */
package amazon.config

/**
 * Amazon bids for one ad format: whether on, the format, the wait in ms and the slot.
 */
class AmazonBidParams(
    val enabled: Boolean,
    private val format: AmazonAdFormat,
    private val timeoutMillis: Long,
    private val slot: String
) {
    fun adFormat(): AmazonAdFormat = format

    fun tMax(): Long = timeoutMillis

    fun slotId(): String = slot
}

enum class AmazonAdFormat { BANNER, INTERSTITIAL, VIDEO_INTERSTITIAL, REWARDED }
