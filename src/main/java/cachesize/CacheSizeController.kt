/*
 * Holds one size tracker whose byte count starts at zero and that callers change directly.
 */
package cachesize

/** Follows the size of the cache as its state entries report it. */
class CacheSizeController {
    val cacheSizeTracker = CacheSizeTracker()
}

/** The cache's current size in bytes. */
class CacheSizeTracker {
    var currentSize = 0L
}
