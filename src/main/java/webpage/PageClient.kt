/*
 * Maps WebView callbacks onto PageState values in the shared LiveData, which the screen observes.
 * onPageStarted clears the failure flag and posts Progress. The error callbacks set the flag and
 * post an error state. onPageFinished posts Loaded only when no error came in between, so an error
 * state is not replaced by the finish event that still follows it.
 */
package webpage

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData

/**
 * Turns the WebView's callbacks into the screen's [PageState]s: no connection gives the message
 * with its retry button, another load error the error page, and an HTTP error one more load.
 */
class PageClient(private val states: MutableLiveData<PageState>, private val offlineText: String) : WebViewClient() {
    /**
     * True from a main-frame error until the next onPageStarted; it keeps onPageFinished from
     * posting Loaded over the error.
     */
    private var failed = false
    /**
     * Set by the first main-frame HTTP error. Every later HTTP error posts Failed with showPage
     * false.
     */
    private var reloaded = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        failed = false
        states.value = PageState.Progress
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!failed) states.value = PageState.Loaded
    }

    // Called for the main frame only.
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        failed = true
        states.value = when (errorCode) {
            // Host lookup, connect and timeout errors count as no connection. They show the
            // message with its icon and an enabled retry button instead of the error page.
            ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> PageState.Message(offlineText, true, true)
            else -> PageState.Failed(ErrorType.LOAD_ERROR)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Errors for subresources, and callbacks with a null request, leave the state as it is.
        if (request?.isForMainFrame != true) return
        failed = true
        // The page is loaded once more; a second HTTP error leaves the server's answer showing.
        states.value = PageState.Failed(ErrorType.HTTP_ERROR, showPage = !reloaded)
        reloaded = true
    }
}
