/*
 * Exposes the private size through size() rather than through a property getter.
 */
package cachestate

/** One state of the cache: its size in bytes; equal states are equal entries. */
data class Entry(private val size: Long) {
    fun size() = size
}
