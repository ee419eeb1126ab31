/*
 * Holds the cache module's logger, named after that module and its package.
 */
package app.cache

import app.log.BaseLogger

object CacheModule {
    val logger = BaseLogger("CacheModule", "com.lorrafen.cache")
}
