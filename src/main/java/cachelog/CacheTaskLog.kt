/*
 * Exposes the cache module's logger, read once when this object initializes.
 */
package cachelog

import app.cache.CacheModule

/** The cache module's logger, under the name the cache task loop reads it by. */
object CacheTaskLog {
    val logger = CacheModule.logger
}
