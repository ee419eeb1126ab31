/*
 * Checks the consent plugin's two paths to Unity. EConsent is held until the final consent flag
 * turns true. The ad preferences and privacy settings screens open over the game, go back to it,
 * and each store a gdpr_screens_closed event. A local server supplies the region, the event config
 * and the privacy page, and idle() pumps the main looper between checks.
 */
package com.lorrafen.consent2

import ads.consent.RxHandler
import analytics.Analytics
import app.utils.getAppId
import io.reactivex.Completable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageButton
import app.consent.ConsentManagerProvider
import app.consent.GdprConsentState
import app.consent.privacysettings.PrivacySettingsFragment
import app.network.ServerSettings
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.unity.ConsentPlugin
import com.lorrafen.find.word.games.R
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import com.unity3d.player.UnityPlayerActivity
import consent.adprefs.ui.AdPrefsFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.Mode
import server.LocalServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConsentPluginTest {

    private val messages = mutableListOf<String>()

    /**
     * Drains the main looper every 20 ms for 250 rounds, doing nothing once until holds. It never
     * throws, which leaves the outcome to the assertions.
     */
    private fun idle(until: () -> Boolean) = repeat(250) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    /**
     * Runs before each test: it starts the app and records every bridge message as its name and
     * payload joined by a space.
     */
    @Before
    fun start() {
        RuntimeEnvironment.getApplication().contentResolver
            .query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) { messages += "$name $payload" }
        }
    }

    @Test
    fun econsentGoesOnceTheFlowHasEndedWithTheFinalConsent() {
        // The flag is forced false first, so ConsentInit must hold EConsent until the flag turns
        // true.
        val finalConsent = ConsentManagerProvider.instance.settings.finalConsentProvided()
        finalConsent.set(false)
        ConsentPlugin.ConsentInit()
        // Twenty drained rounds with no message show that the plugin waits instead of sending at
        // once.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(emptyList<String>(), messages)
        finalConsent.set(true)
        idle { messages.isNotEmpty() }
        assertEquals(listOf("EConsent {\"consent\":true}"), messages)
    }

    @Test
    fun screensOpenOnTheGameBackLeavesAndTheirCloseIsReported() {
        // The server serves files under stubs/server/data and becomes the base URL for every
        // request below.
        val server = LocalServer(File("stubs/server/data")).start()
        ServerSettings.baseUrl = server.url
        // The server's event config applied, as the analytics module asks for it at start (RxHandler kind 5).
        (RxHandler(Analytics.instance!!.eventInfo, 5)(RuntimeEnvironment.getApplication().getAppId()) as Completable).blockingAwait()
        // An EU user (the region server says EU) who has answered.
        ConsentManagerProvider.instance.regionManager.detectRegion().blockingGet()
        ConsentManagerProvider.instance.gdprConsentManager.updateState(GdprConsentState.ACCEPTED)
        // The game activity is what ConsentActivity is started from. Each started intent is then
        // fed to a real ConsentActivity.
        val gameController = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        val game = gameController.get()
        // Waits until the event config lists gdpr_screens_closed, so that both closes are stored.
        idle { Analytics.instance!!.eventInfo.eventInfo("gdpr_screens_closed") != null }

        assertTrue(ConsentPlugin.ShowAdPreferences())
        val adPrefs = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        val adPrefsScreen = adPrefs.get().supportFragmentManager.findFragmentById(R.id.content) as AdPrefsFragment
        // Withdrawing the analytics consent asks it again on the consent screen.
        adPrefsScreen.viewModel.navigator.openAnalyticsConsent()
        // The analytics consent is requested again by starting ConsentActivity in UPDATE mode.
        assertEquals(Mode.UPDATE.name, shadowOf(adPrefs.get()).nextStartedActivity.getStringExtra(ConsentActivity.EXTRA_MODE))
        // The ad preferences screen is torn down and the game paused and resumed before the second
        // screen is opened.
        adPrefs.pause().stop().destroy()
        gameController.pause().resume()

        assertTrue(ConsentPlugin.ShowPrivacySettings())
        val privacy = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        val fragment = privacy.get().supportFragmentManager.findFragmentById(R.id.content) as PrivacySettingsFragment
        // The shadow WebView records the last loaded URL and the extra headers sent with it.
        val web = shadowOf(fragment.binding.webView)
        idle { web.lastLoadedUrl != null }
        assertEquals(server.url + "privacy", web.lastLoadedUrl)
        // The installation id from Firebase goes with the page request.
        assertTrue(web.lastAdditionalHttpHeaders["X-Easy-Installation-Id"]!!.isNotEmpty())

        val toolbar = fragment.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(privacy.get().isFinishing)
        privacy.pause().stop().destroy()
        val stored = { Single.fromCallable { Analytics.instance!!.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet() }
        // One gdpr_screens_closed event is stored per screen, two in all.
        idle { stored().count { it.name == "gdpr_screens_closed" } == 2 }
        // The EU user has answered: GDPR still applies.
        assertEquals(2, stored().count { it.name == "gdpr_screens_closed" && "\"gdpr_applies\":\"true\"" in it.params })
        server.stop()
    }
}
