/*
 * ScreenHolder hands a web screen's code its binding, the page it opens and its presenter.
 * PagePresenter only resumes the WebView on start and stops any running load on stop.
 */
package webpage

import android.webkit.WebView
import databinding.WebScreenBinding
import web.WebScreenArgs

/** A screen that shows a web page in states ([PageState]): the web screen. */
interface ScreenHolder {
    val presenter: PagePresenter

    fun binding(): WebScreenBinding

    /** The page that the screen opens. */
    fun config(): WebScreenArgs

    /** Shows the error page in place of the page at [url]. */
    fun showError(url: String)
}

/** Runs the screen's WebView while a page loads and halts any load still running after that. */
class PagePresenter {
    /**
     * Resumes a WebView that was paused earlier. The presenter has no other start logic.
     */
    fun start(view: WebView) = view.onResume()

    /** [error] is why the load ended, null when it simply ended. */
    fun stop(view: WebView, @Suppress("UNUSED_PARAMETER") error: ErrorType?) = view.stopLoading()
}
