package app.cache.settings

/**
 * The cache controller's settings; the cross-promo cache has none of its own.
 */
class CacheSettings
