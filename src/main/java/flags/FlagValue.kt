/*
 * Wraps one on-or-off setting fixed at construction.
 */
package flags

/** A settings value that switches a feature on or off. */
class FlagValue(private val enabled: Boolean) {
    fun isEnabled() = enabled
}
