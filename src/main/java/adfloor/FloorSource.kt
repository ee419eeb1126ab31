/*
 * Gives the floor's enabled flag and a value source, which a lambda can implement.
 */
package adfloor

/** Where the custom floor comes from: whether it is enabled, and its current value. */
interface FloorSource {
    fun settings(): Settings

    val valueSource: ValueSource

    class Settings(val isEnabled: Boolean)

    fun interface ValueSource {
        fun value(): Double?
    }
}
