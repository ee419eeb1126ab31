package app.impression

import com.lorrafen.ads.AdType

/** One shown ad: its format, its placement, when it was shown (ms) and the network that served it. */
data class AdImpressionInfo(val type: AdType, val placement: String, val time: Long, val network: String?)
