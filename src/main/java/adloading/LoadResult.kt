/*
 * Failure extends LoadResult<Nothing>, so with the covariant T it fits any LoadResult<T>. Both
 * cases carry the placement id.
 */
package adloading

/**
 * What one ad request gives: the ad with the floor it was bought at, or the failure.
 */
sealed class LoadResult<out T> {
    data class Success<T>(val placementId: String, val priceFloor: Double, val ad: T) : LoadResult<T>()

    data class Failure(val placementId: String, val error: String) : LoadResult<Nothing>()
}
