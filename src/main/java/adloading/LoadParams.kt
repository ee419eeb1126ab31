package adloading

/**
 * What an ad request is made with.
 */
interface LoadParams
