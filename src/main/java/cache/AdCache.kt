package cache

/**
 * The loaded ads kept for reuse.
 */
interface AdCache
