/*
 * Checks the Unity-facing RateDialogPlugin: when a show is refused or allowed, what the rate
 * dialog shows, and which states reach Unity from its buttons. start resolves the modules
 * provider, collects ERateCallbackChanged states, clears the rate checker's preferences and builds
 * a game activity. setConfig writes a rate_dialog config into the config store and idles until
 * RateDialogComponent reflects it. A show only starts an intent, so openDialog builds RateActivity
 * from that intent and takes the latest dialog.
 */
package com.lorrafen.rate

import android.content.DialogInterface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.security.crypto.AesCipher
import com.google.android.play.core.review.ReviewManager
import com.lorrafen.rate.ui.RateActivity
import com.lorrafen.rate.unity.RateDialogPlugin
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import com.unity3d.player.UnityPlayerActivity
import config3.Config
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rate.RateDialogComponent

@RunWith(RobolectricTestRunner::class)
class RateDialogPluginTest {

    private val states = mutableListOf<String>()
    private lateinit var game: UnityPlayerActivity
    private val component get() = RateDialogComponent.instance
    private val prefs get() = component.checker.prefs

    /**
     * Runs the main looper every 10 ms until the condition holds or 5 s pass. It does not fail on
     * timeout, and leaves that to the asserts that follow.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Stores a remote config with this rate_dialog and waits until the component has it. */
    private fun setConfig(enabled: Boolean, version: Int) {
        val json = """{"rate_dialog":{"enabled":$enabled,"version":$version,"title":"Enjoying?",
            "message":"Rate us","positive_button":"Rate","negative_button":"Later"}}"""
        val settings = (Config.get() as Config).configStore.settings.preferences
        // The JSON is stored encrypted with AesCipher under the config key, and the component
        // picks it up asynchronously, hence the wait.
        settings.edit().putString("config", AesCipher.encrypt(json, ByteArray(16))).commit()
        idle { component.config.isEnabled == enabled && component.config.version == version }
    }

    @Before
    fun start() {
        RuntimeEnvironment.getApplication().contentResolver
            .query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) {
                if (name == "ERateCallbackChanged") states += JSONObject(payload).getString("state")
            }
        }
        // Clearing drops any rate_is_disabled flag and rate_version that earlier tests stored.
        prefs.edit().clear().commit()
        game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
    }

    /** The next RateActivity started on the game, past the others (consent). */
    private fun rateIntent() = generateSequence { shadowOf(game).nextStartedActivity }
        .firstOrNull { it.component?.className == RateActivity::class.java.name }

    /** Opens the started RateActivity and gives its dialog. */
    private fun openDialog(): AlertDialog {
        Robolectric.buildActivity(RateActivity::class.java, rateIntent()).setup()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun showChecksConfigPreferenceCountAndCheckerInOrder() {
        RateDialogPlugin.RateInit()
        setConfig(enabled = false, version = 1)
        // The order of checks shows in rateCount. A disabled config refuses before counting, and
        // so does rate_is_disabled. A stored rate_version equal to the config's version refuses
        // after counting. With version 2 against the stored 1, the show passes and the count
        // reaches 2.
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertEquals(0, component.checker.rateCount)

        setConfig(enabled = true, version = 1)
        prefs.edit().putBoolean("rate_is_disabled", true).commit()
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertEquals(0, component.checker.rateCount)

        prefs.edit().putBoolean("rate_is_disabled", false).putString("rate_version", "1").commit()
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertEquals(1, component.checker.rateCount)
        assertNull(rateIntent())

        setConfig(enabled = true, version = 2)
        assertTrue(RateDialogPlugin.RateDialogShow())
        assertEquals(2, component.checker.rateCount)
        val dialog = openDialog()
        assertTrue(dialog.isShowing)
        // The dialog cannot be cancelled, and its title, message and buttons come from the
        // rate_dialog config set above.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Enjoying?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Rate us", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Rate", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
    }

    @Test
    fun buttonsAndDismissalReachUnity() {
        RateDialogPlugin.RateInit()
        setConfig(enabled = true, version = 3)
        // This reads the review launches made before this test, so the positive button can be
        // shown to add exactly one.
        val reviews = ReviewManager.launches

        assertTrue(RateDialogPlugin.RateDialogShow())
        openDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { states.size >= 3 }
        // The positive button reports rated between shown and closed, launches one review and sets
        // rate_is_disabled.
        assertEquals(listOf("shown", "rated", "closed"), states)
        assertEquals(reviews + 1, ReviewManager.launches)
        assertTrue(prefs.getBoolean("rate_is_disabled", false))

        // Clearing the preferences lifts rate_is_disabled so that the negative button can be
        // tried.
        prefs.edit().clear().commit()
        states.clear()
        assertTrue(RateDialogPlugin.RateDialogShow())
        openDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle { states.size >= 3 }
        assertEquals(listOf("shown", "canceled", "closed"), states)
        assertFalse(RateDialogPlugin.RateDialogShow())
    }

    @Test
    fun showWithDelaySchedulesTheDialog() {
        setConfig(enabled = true, version = 4)
        // With show_delay_ms at 200 the call accepts at once but starts nothing yet. The intent
        // appears once the main looper runs past the delay, within idle's 5 s.
        assertTrue(RateDialogPlugin.RateDialogShow("""{"show_delay_ms":200}"""))
        assertNull(rateIntent())
        var started: android.content.Intent? = null
        idle { started = rateIntent(); started != null }
        assertTrue(started != null)
    }
}
