/*
 * Holds the enabled flag and whether this is still the initial value.
 */
package lat

data class LatState(
    val isEnable: Boolean,
    val isInitialValue: Boolean
)
