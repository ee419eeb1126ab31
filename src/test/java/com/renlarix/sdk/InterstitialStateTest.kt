/*
 * Checks that state codes 0 to 5, passed through SwitchFunction1(4) and StateFunction1(1), reach
 * Unity as EAInterstitialStateChanged messages. Their names are idle, cached, shown, clicked and
 * closed, with 5 coming out as UNKNOWN.
 */
package com.renlarix.sdk

import android.os.Handler
import android.os.Looper
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialStateTest {

    @Test
    fun stateCodesReachUnityAsNames() {
        val states = mutableListOf<String>()
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) {
                if (name == "EAInterstitialStateChanged") states += JSONObject(payload).getString("state")
            }
        }
        (0..5).forEach { StateFunction1(1).invoke(SwitchFunction1(4).invoke(it)) }
        // The messages are delivered on the main looper, which is idled once after all six sends.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("idle", "cached", "shown", "clicked", "closed", "UNKNOWN"), states)
    }
}
