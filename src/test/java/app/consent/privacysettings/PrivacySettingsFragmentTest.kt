/*
 * Drives PrivacySettingsFragment inside a small AppCompat host activity on Robolectric. open()
 * starts the modules, adds the fragment and polls until the WebView has loaded its URL, because
 * the request headers are built off the main thread. One test checks the URL and headers, then the
 * spinner-to-page switch after onPageFinished, that the load timeout stays cancelled, and that the
 * toolbar's up button navigates back. The other lets the timeout fire and checks the error dialog,
 * that a late finish keeps the error, and that OK navigates back. Back navigation is counted
 * through a Navigator that records each call.
 */
package app.consent.privacysettings

import android.app.Application
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import ads.consent.ConsentFragmentLambda
import com.lorrafen.find.word.games.R
import java.util.concurrent.TimeUnit
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Hosts the fragment under test; the theme is set before super.onCreate because AppCompat widgets
 * such as the toolbar need an AppCompat theme when they are inflated.
 */
class PrivacyHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsFragmentTest {

    /**
     * Gets one entry per navigateBack call, so its size counts how often the screen asked to
     * leave.
     */
    private val backs = mutableListOf<Unit>()
    private val navigator = object : Navigator { override fun navigateBack() { backs += Unit } }
    private var controller: ActivityController<PrivacyHostActivity>? = null

    @After
    fun close() { controller?.pause()?.stop()?.destroy() }

    /**
     * Starts the modules, builds a resumed host, adds the fragment synchronously with commitNow,
     * then waits for the WebView's first load.
     */
    private fun open(): PrivacySettingsFragment {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        controller = Robolectric.buildActivity(PrivacyHostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = PrivacySettingsFragment(ConsentFragmentLambda({ _: Any? -> Unit }, 0), navigator)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The headers are built off the main thread.
        val web = shadowOf(fragment.binding.webView)
        // Polls at most 250 times with 20 ms sleeps, about five seconds, and stops at the first
        // loaded URL. It idles the main looper each round so the work posted back from the
        // background thread runs.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (web.lastLoadedUrl != null) break
            Thread.sleep(20)
        }
        return fragment
    }

    @Test
    fun loadsPortalWithHeadersThenShowsPageAndBackLeaves() {
        val fragment = open()
        val binding = fragment.binding
        val web = shadowOf(binding.webView)
        // The WebView must load exactly the view model's URL, with the module version and tracking
        // headers attached.
        assertEquals(fragment.viewModel.url, web.lastLoadedUrl)
        assertTrue(web.lastLoadedUrl.endsWith("privacy"))
        assertEquals("5.7.0", web.lastAdditionalHttpHeaders["X-Easy-Module-Ver"])
        assertEquals("1", web.lastAdditionalHttpHeaders["X-Easy-LAT"])
        // Until the page reports finished, the spinner shows and the WebView stays invisible but
        // keeps its layout.
        assertEquals(View.VISIBLE, binding.progressIndicator.visibility)
        assertEquals(View.INVISIBLE, binding.webView.visibility)

        // Finishes the page by calling the installed client's callback directly.
        web.webViewClient.onPageFinished(binding.webView, web.lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.webView.visibility)
        assertEquals(View.GONE, binding.progressIndicator.visibility)
        // The load timeout was cancelled with the finished page.
        shadowOf(Looper.getMainLooper()).idleFor(PageLoadTask.TIMEOUT_MS + 1, TimeUnit.MILLISECONDS)
        assertEquals(PrivacySettingsState.Loaded, fragment.viewModel.state.value)

        (0 until binding.toolbar.childCount).map { binding.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertEquals(1, backs.size)
    }

    @Test
    fun pageNotLoadedInTimeShowsOkDialogThatLeaves() {
        val fragment = open()
        val binding = fragment.binding
        // With no finished page, advancing one millisecond past TIMEOUT_MS fires the load timeout,
        // which shows the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(PageLoadTask.TIMEOUT_MS + 1, TimeUnit.MILLISECONDS)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // A page finishing after the error does not replace it.
        shadowOf(binding.webView).webViewClient.onPageFinished(binding.webView, fragment.viewModel.url)
        shadowOf(Looper.getMainLooper()).idle()
        // The state stays Error and the WebView stays hidden after the late finish.
        assertEquals(PrivacySettingsState.Error, fragment.viewModel.state.value)
        assertEquals(View.INVISIBLE, binding.webView.visibility)

        // The dialog's positive button leads back through the navigator.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, backs.size)
    }
}
