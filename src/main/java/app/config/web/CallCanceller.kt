/*
 * Cancellation handler that cancels the wrapped OkHttp call, whatever the cause, even null.
 */
package app.config.web

import okhttp3.Call

class CallCanceller(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
