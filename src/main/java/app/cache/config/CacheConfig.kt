package app.cache.config

/**
 * The settings a cache is built with; the cross-promo cache needs none.
 */
class CacheConfig
