/*
 * One send ends in exactly one case: data on success, a bare HTTP status code, or a thrown error.
 */
package network

/**
 * How one send of a request ended: its data, an HTTP error code, or an error.
 */
sealed class RequestResult {
    data class Success(val data: Any?) : RequestResult()
    data class HttpError(val code: Int) : RequestResult()
    data class Error(val error: Throwable) : RequestResult()
}
