/*
 * Single-method functional interface: provide() returns one value, which may be null.
 */
package providers

/** Supplies one value when asked. */
fun interface ValueProvider {
    fun provide(): Any?
}
