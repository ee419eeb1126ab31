package network

/**
 * What a NetworkRequest gave: a value with its HTTP code, or an HTTP error.
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val code: Int, val value: T) : NetworkResult<T>()
    data class Error(val code: Int, val message: String) : NetworkResult<Nothing>()
}
