/*
 * Models the region request: an immutable response whose fields default to empty and false, and
 * four states running from idle through loading to either success, which holds the response, or
 * failure, which holds the error.
 */
package applies

/** The region server's answer: the region, and whether stored consent must be asked again. */
class AppliesResponse(val region: String = "", val resetConsent: Boolean = false) {
    override fun toString() = "AppliesResponse(region=$region, resetConsent=$resetConsent)"
}

/** Where the region request stands. */
sealed class AppliesState {
    object Idle : AppliesState()
    object AppliesLoading : AppliesState()
    class RequestSuccessful(val response: AppliesResponse) : AppliesState()
    class RequestFailed(val error: Throwable) : AppliesState()
}
