/*
 * Checks that the Unity plugin's LanviTec show calls refuse while no campaign is held, and
 * otherwise start the LanviTec screen and report its life to Unity. A message handler on
 * UnityBridge collects the state of every ELanviTecCallbackChanged payload. showAndClose starts a
 * game activity, calls a show function and builds the screen from the game's next started intent.
 * It then finishes and destroys that screen and idles the main looper until the states arrive.
 */
package com.lorrafen.lanvitec

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.lorrafen.lanvitec.ui.LanviTecActivity
import com.lorrafen.lanvitec.unity.LanviTecPlugin
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import com.unity3d.player.UnityPlayerActivity
import ii.LanviTecCampaign
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import th.LanviTecSdkImpl

@RunWith(RobolectricTestRunner::class)
class LanviTecPluginTest {

    private val states = mutableListOf<String>()

    /** Shows through [show], plays the screen's life and gives the states Unity got. */
    private fun showAndClose(show: () -> Boolean): List<String> {
        // states is shared across calls, so it is emptied first and each call returns only its own
        // screen's states.
        states.clear()
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        assertTrue(show())
        // The show call only records a started intent on the game, so the screen is built from
        // that intent here.
        val screen = Robolectric.buildActivity(LanviTecActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        screen.get().finish()
        screen.pause().stop().destroy()
        val end = System.currentTimeMillis() + 5000
        while (states.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // For the rewarded show the loop can stop after shown and reward, so this extra sleep and
        // idle let closed arrive before the copy is taken.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return states.toList()
    }

    @Test
    fun showsTheHeldCampaignAndTellsUnity() {
        RuntimeEnvironment.getApplication().contentResolver
            .query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) {
                if (name == "ELanviTecCallbackChanged") states += JSONObject(payload).getString("state")
            }
        }
        val holder = (LanviTecSdkImpl.instance as LanviTecSdkImpl).holder
        // The holder belongs to the shared SDK instance, so clearing it makes both show calls
        // below refuse.
        holder.state = null
        Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        assertFalse(LanviTecPlugin.LanviTecShow())
        assertFalse(LanviTecPlugin.LanviTecShowRewarded())

        holder.state = LanviTecSdkImpl.State(LanviTecCampaign("c1", "Word Quest", "Find words", null, null, null, null))
        assertEquals(listOf("shown", "closed"), showAndClose(LanviTecPlugin::LanviTecShow))
        assertEquals(listOf("shown", "reward", "closed"), showAndClose(LanviTecPlugin::LanviTecShowRewarded))
    }
}
