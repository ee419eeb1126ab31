/*
 * Orders values by Double.compareTo, so 1.5 sorts before 2.0 and NaN sorts last.
 */
package values

/**
 * A revenue amount, comparable so that trigger data can hold it.
 */
data class DoubleValue(val value: Double) : Comparable<DoubleValue> {
    override fun compareTo(other: DoubleValue) = value.compareTo(other.value)
}
