package app.util.state

/**
 * A data class representing a toggle value.
 *
 * @param T The type parameter of the value.
 * @property isEnabled Whether the value is enabled.
 * @property value Value of type T.
 */
data class ToggleValue<T : Any>(
    val isEnabled: Boolean,
    val value: T,
) {
    /**
     * Omits the class name, for example "isEnabled=true, value=5".
     */
    override fun toString(): String = "isEnabled=$isEnabled, value=$value"
}
