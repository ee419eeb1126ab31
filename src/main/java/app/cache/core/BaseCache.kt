package app.cache.core

import app.cache.config.CacheConfig

/**
 * A cache built from its config.
 */
open class BaseCache(val config: CacheConfig)
