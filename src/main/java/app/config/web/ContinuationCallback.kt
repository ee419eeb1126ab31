/*
 * Bridges OkHttp's asynchronous callback to a suspended coroutine. A failure resumes it with the
 * IOException and a response resumes it with the Response. If the coroutine is cancelled before
 * that resume takes effect, the call is cancelled.
 */
package app.config.web

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ContinuationCallback(
    private val continuation: CancellableContinuation<Response>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(
            value = response,
            onCancellation = CallCancelHandler(call)
        )
    }

    class CallCancelHandler(private val call: Call) : (Throwable) -> Unit {
        override fun invoke(cause: Throwable) {
            call.cancel()
        }
    }
}
