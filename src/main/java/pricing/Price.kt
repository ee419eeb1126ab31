/*
 * Price and DoubleValue are both aliases, so values under either name mix freely with
 * values.DoubleValue.
 */
package pricing

/**
 * A price in CPM: the one value type [values.DoubleValue], under the names the post-bid code uses.
 */
typealias Price = values.DoubleValue

typealias DoubleValue = values.DoubleValue
