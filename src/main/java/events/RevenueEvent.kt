package events

/** A revenue amount in a currency, of one [Type]. */
data class RevenueEvent(val type: Type, val revenue: Double, val currency: String) {
    enum class Type { DAILY_REVENUE }
}
