/*
 * Concrete BaseCache built from a CacheConfig, adding no behaviour.
 */
package app.cache.base

import app.cache.config.CacheConfig
import app.cache.core.BaseCache

class CacheAdapter(config: CacheConfig) : BaseCache(config)
