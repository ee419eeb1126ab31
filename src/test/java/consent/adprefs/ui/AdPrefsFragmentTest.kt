/*
 * Drives AdPrefsFragment inside a minimal AppCompat host. The fragment loads a vendor list from a
 * MockWebServer and shows purposes, groups, special purposes and features as tagged rows. It saves
 * toggles into the consent preferences and reports actions to analytics. open starts the modules,
 * installs a new Analytics, builds the host, adds the fragment and idles until loading ends or
 * errors. layout measures the list so that its rows exist as children, and a counting
 * SettingsNavigator records where the fragment navigates.
 */
package consent.adprefs.ui

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import analytics.Analytics
import args.AdPrefsArgs
import com.lorrafen.find.word.games.R
import com.moloco.sdk.internal.publisher.a_2
import consent.state.ScreenState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sets an AppCompat theme before super.onCreate, because AppCompat widgets and dialogs need one.
 */
class AdPrefsHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
class AdPrefsFragmentTest {

    private var backs = 0
    private var analyticsOpened = 0
    private val navigator = object : SettingsNavigator {
        override fun navigateBack() { backs++ }
        override fun openAnalyticsConsent() { analyticsOpened++ }
    }
    /**
     * Serves the vendor list file at /vendor-list and answers 404 on every other path, which the
     * failure test relies on.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/vendor-list") MockResponse().setBody(File("stubs/server/data/vendor-list.json").readText())
                else MockResponse().setResponseCode(404)
        }
        start()
    }
    /**
     * These are the consent preferences the screen saves into, and each test clears or seeds them
     * first.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = app.getSharedPreferences("com.lorrafen.consent", Context.MODE_PRIVATE)

    private var controller: ActivityController<AdPrefsHostActivity>? = null

    /**
     * Takes the host through the rest of its lifecycle and stops the server that each test
     * instance starts.
     */
    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(path: String = "/vendor-list"): AdPrefsFragment {
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        Analytics.instance = Analytics(app)
        a_2.a = false
        controller = Robolectric.buildActivity(AdPrefsHostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = AdPrefsFragment(AdPrefsArgs(navigator, server.url(path).toString()))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs up to 250 rounds, each advancing the main looper 300 ms and sleeping 20 ms, so the
        // vendor list can load on other threads. It stops once loading is false or the screen is
        // in error.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            if (fragment.viewModel.isLoading.value == false || fragment.viewModel.state.value == ScreenState.Error) break
            Thread.sleep(20)
        }
        layout(fragment)
        return fragment
    }

    private fun layout(fragment: AdPrefsFragment) {
        idle()
        val list = fragment.binding.purposesList
        // An exact size of 1080 by 20000 pixels makes the RecyclerView lay out every row at once,
        // so rows can find them among its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /**
     * Rows are told apart by their view tag, such as SinglePurpose or PurposeGroup.
     */
    private fun rows(fragment: AdPrefsFragment, name: String) =
        (0 until fragment.binding.purposesList.childCount).map { fragment.binding.purposesList.getChildAt(it) }.filter { it.tag == name }

    private fun storedEvents(): List<String> {
        val events = Analytics.instance!!.events
        // Reads the analytics event store on an io thread, up to 1000 events, and keeps only the
        // params of gdpr_ads_preferences_action events.
        return Single.fromCallable { events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
            .filter { it.name == "gdpr_ads_preferences_action" }.map { it.params }
    }

    /**
     * Combines the purposes shown alone with those inside groups into one list.
     */
    private fun purposes(fragment: AdPrefsFragment) = fragment.viewModel.items.filterIsInstance<PurposeItemData>() +
        fragment.viewModel.items.filterIsInstance<PurposeGroupItemData>().flatMap { it.purposes }

    @Test
    fun listsVendorListThenTogglesAndSavesIntoConsent() {
        prefs.edit().clear().commit()
        val fragment = open()
        // The progress view is gone once the list has loaded.
        assertEquals(View.GONE, fragment.binding.progress.visibility)
        // Purpose 1 on its own row; purposes 2 and 7 in their stack's group.
        assertEquals(1, rows(fragment, "SinglePurpose").size)
        assertEquals(1, rows(fragment, "PurposeGroup").size)
        assertEquals(1, rows(fragment, "SpecialPurpose").size)
        assertEquals(1, rows(fragment, "Feature").size)
        // Purposes 2 and 7 are a vendor's legitimate interest; purpose 1 is not.
        assertEquals(mapOf(1 to false, 2 to true, 7 to true), purposes(fragment).associate { it.purposeData.id to it.legIntAvailable })

        // One purpose.
        rows(fragment, "SinglePurpose").first().requireViewById<View>(R.id.consent_switch).performClick()
        assertEquals(mapOf(1 to true, 2 to false, 7 to false), purposes(fragment).associate { it.purposeData.id to it.isSelected })

        // The group opens on its purposes, each with its legitimate-interest switch once opened.
        rows(fragment, "PurposeGroup").first().performClick()
        layout(fragment)
        val nested = rows(fragment, "PurposeGroup").first().requireViewById<RecyclerView>(R.id.container_purposes)
        // Once opened, the group lists its two purposes as nested rows.
        assertEquals(2, nested.childCount)
        nested.getChildAt(0).performClick()
        layout(fragment)
        val legIntSwitch = rows(fragment, "PurposeGroup").first().requireViewById<RecyclerView>(R.id.container_purposes)
            .getChildAt(0).requireViewById<View>(R.id.leg_int_switch)
        assertEquals(View.VISIBLE, legIntSwitch.visibility)
        // The legitimate-interest choice made here is checked after saving, through legint_2.
        legIntSwitch.performClick()

        // All.
        fragment.binding.purposesList.getChildAt(0).performClick()
        assertTrue(purposes(fragment).all { it.isSelected })

        fragment.binding.footer.saveButton.performClick()
        idle()
        // Saving stores purposes 1, 2 and 7 as true and leaves the screen once, through
        // navigateBack.
        assertEquals(listOf(true, true, true), listOf(1, 2, 7).map { prefs.getBoolean("purpose_$it", false) })
        assertFalse(prefs.getBoolean("legint_2", true))
        assertEquals(1, backs)
        // The store writes on an io thread.
        var events = storedEvents()
        // Re-reads up to 100 times, 20 ms apart, until save_and_exit is stored. The assert's
        // message lists the events found.
        repeat(100) { if (events.none { "save_and_exit" in it }) events = storedEvents().also { Thread.sleep(20) } }
        assertTrue(events.toString(), events.any { "accept" in it } && events.any { "save_and_exit" in it })
    }

    @Test
    fun withdrawingStoredConsentAsksToConfirmAndCancelAsksBeforeLeaving() {
        // The ads consent was accepted, with the analytics services.
        prefs.edit().clear().putString("gdpr_state", "ACCEPTED").putString("analytics_selection", "[FIREBASE, ADJUST]").commit()
        val fragment = open()
        // A stored ACCEPTED state opens with every purpose selected.
        assertTrue(purposes(fragment).all { it.isSelected })
        rows(fragment, "SinglePurpose").first().requireViewById<View>(R.id.consent_switch).performClick()
        fragment.binding.footer.saveButton.performClick()
        idle()
        // Withdrawing the consent that analytics rests on goes to its confirmation, and stores nothing yet.
        assertEquals(1, analyticsOpened)
        // purpose_1 is absent altogether, so nothing was written, not even false.
        assertFalse(prefs.contains("purpose_1"))

        // Cancel with unsaved changes asks first; Discard leaves without storing.
        fragment.binding.footer.cancelButton.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(1, backs)
        assertFalse(prefs.contains("purpose_1"))
    }

    @Test
    fun vendorListFailureShowsTheErrorDialogWhoseButtonLeaves() {
        // The 404 path makes loading fail, so the loop in open stops on the Error state.
        open("/missing-vendor-list")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The error dialog cannot be cancelled, so its positive button is the only way out, and it
        // calls navigateBack once.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(app.getString(R.string.eb_consent_ad_prefs_error_message), dialog.requireViewById<android.widget.TextView>(android.R.id.message).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, backs)
    }
}
