/*
 * Drives WebFragment's page states by calling its WebViewClient callbacks by hand and reading the
 * views through the fragment's binding. open hosts the fragment with a URL and title in its
 * arguments, and the controller it keeps is torn down after each test. The first test walks
 * through load, progress, the no-connection message with retry, and the error page. The second
 * shows that an HTTP error on the main frame reloads the page only once.
 */
package web

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import consent.adprefs.ui.AdPrefsHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {
    private val url = "https://example.org/privacy"
    /**
     * Kept so stop can pause, stop and destroy whatever activity the test opened; it stays null if
     * a test never calls open.
     */
    private var controller: ActivityController<AdPrefsHostActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Runs the tasks posted to the main looper, where the fragment's view updates land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): WebFragment {
        controller = Robolectric.buildActivity(AdPrefsHostActivity::class.java).setup()
        // These argument keys are the ones the fragment reads its URL and title from.
        val fragment = WebFragment().apply { arguments = bundleOf("KEY_URL" to url, "KEY_TITLE" to "Privacy") }
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * A main-frame GET for the test's URL, so the HTTP error refers to the page itself rather than
     * a sub-resource.
     */
    private fun mainFrame(): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(this@WebFragmentTest.url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pageStatesShowLoadProgressMessageAndErrorPage() {
        val fragment = open()
        val views = fragment.binding()
        val web = shadowOf(views.webView)
        // Load: the page is asked for under its title, with the progress showing.
        assertEquals(url, web.lastLoadedUrl)
        assertEquals("Privacy", controller!!.get().title)
        assertEquals(View.VISIBLE, views.progress.visibility)
        assertEquals(View.GONE, views.messageBlock.container.visibility)
        web.webViewClient.onPageStarted(views.webView, url, null)
        idle()
        assertEquals(View.VISIBLE, views.progress.visibility)
        web.webViewClient.onPageFinished(views.webView, url)
        idle()
        assertEquals(View.GONE, views.progress.visibility)

        // No connection: the message with its icon and retry button; retry loads the page again.
        views.webView.loadUrl("about:blank")
        @Suppress("DEPRECATION")
        web.webViewClient.onReceivedError(views.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url)
        idle()
        assertEquals(View.VISIBLE, views.messageBlock.container.visibility)
        assertEquals("No internet connection", views.messageBlock.title.text.toString())
        assertEquals(View.VISIBLE, views.messageBlock.icon.visibility)
        assertTrue(views.messageBlock.button.isEnabled)
        views.messageBlock.button.performClick()
        idle()
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(View.GONE, views.messageBlock.container.visibility)
        assertEquals(View.VISIBLE, views.progress.visibility)

        // Another load error: the error page in place of the page.
        @Suppress("DEPRECATION")
        web.webViewClient.onReceivedError(views.webView, WebViewClient.ERROR_BAD_URL, "bad", url)
        idle()
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("could not be opened"))
        assertEquals(url, web.lastLoadDataWithBaseURL.baseUrl)
        assertEquals(View.GONE, views.progress.visibility)
    }

    @Test
    fun httpErrorLoadsThePageOnceMore() {
        val fragment = open()
        val views = fragment.binding()
        val web = shadowOf(views.webView)
        // The blank load before each error shows whether the fragment loaded the page again. After
        // the first 503 the last URL is the page's; after the second it is still about:blank.
        views.webView.loadUrl("about:blank")
        web.webViewClient.onReceivedHttpError(views.webView, mainFrame(), WebResourceResponse("text/html", "utf-8", 503, "Unavailable", null, null))
        idle()
        assertEquals(url, web.lastLoadedUrl)
        views.webView.loadUrl("about:blank")
        web.webViewClient.onReceivedHttpError(views.webView, mainFrame(), WebResourceResponse("text/html", "utf-8", 503, "Unavailable", null, null))
        idle()
        assertEquals("about:blank", web.lastLoadedUrl)
        // The second error loads no error page either. The ?. chain covers a web view that never
        // had data loaded.
        assertFalse(web.lastLoadDataWithBaseURL?.data?.contains("could not") == true)
        assertEquals(View.GONE, views.progress.visibility)
    }
}
