/*
 * Range checks and coercions for nullable comparable values, and mappings between 0/1 integers and
 * booleans, where a null receiver counts as out of range.
 */
package util

import java.util.concurrent.TimeUnit

fun <T : Comparable<T>> T?.isInRange(
    min: T,
    inclusive: Boolean = true,
    max: T? = null,
): Boolean {
    if (this == null) return false
    // Only the lower bound turns strict when inclusive is false, so 5.isInRange(5, false, 10) is
    // false while 10.isInRange(5, false, 10) is true.
    return (if (inclusive) this >= min else this > min) && (max == null || this <= max)

}

fun Long?.isInMillisRange(timeUnit: TimeUnit, min: Long): Boolean {
    // The upper bound is Long.MAX_VALUE milliseconds in the given unit, so it is about 9.2e15 for
    // SECONDS.
    return isInRange(min = min, max = timeUnit.convert(Long.MAX_VALUE, TimeUnit.MILLISECONDS))
}

fun <T : Comparable<T>> T?.coerceInRange(
    min: T,
    inclusive: Boolean = true,
    max: T? = null,
    fallback: T?
): T? {
    return if (isInRange(min, inclusive, max)) this else fallback
}

fun Int.intToBoolean(): Boolean? {
    return when (this) {
        0 -> false
        1 -> true
        else -> null
    }
}

fun Boolean.booleanOrDefault(value: Int?): Boolean {
    return when (value) {
        1 -> true
        0 -> false
        else -> this
    }
}

fun Int?.coerceIntOrNull(min: Int): Int? {
    return this.coerceInRange(min = min, max = null, fallback = null)
}

fun Long?.coerceLongInRange(
    timeUnit: TimeUnit,
    min: Long,
    fallback: Long
): Long {
    return if (this.isInMillisRange(timeUnit, min)) {
        this!!
    } else {
        fallback
    }
}
