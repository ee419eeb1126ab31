/*
 * A caller branches on these three cases with when: Success and Error both keep the HTTP code,
 * while Failure keeps the thrown cause instead.
 */
package net

/**
 * What a NetworkRequest gave: a value with its HTTP code, an HTTP error, or a failure to send.
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val code: Int, val value: T) : NetworkResult<T>()
    data class Error<T>(val code: Int, val message: String) : NetworkResult<T>()
    data class Failure<T>(val error: Throwable) : NetworkResult<T>()
}
