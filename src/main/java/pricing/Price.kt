package pricing

/**
 * A price in CPM.
 */
data class Price(val value: Double)

typealias DoubleValue = Price
