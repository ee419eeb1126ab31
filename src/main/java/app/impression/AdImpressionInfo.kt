package app.impression

/** One shown ad: its placement, when it was shown (ms) and the network that served it. */
data class AdImpressionInfo(val placement: String, val time: Long, val network: String?)
