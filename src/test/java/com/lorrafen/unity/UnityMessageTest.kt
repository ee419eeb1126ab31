/*
 * Checks that UnityMessage builds a JSON payload from its put calls, and that send delivers it
 * through UnityBridge's main handler to the message handler Unity gave. Without a message handler
 * the message is dropped. Without a main handler send delivers nothing and does not throw.
 */
package com.lorrafen.unity

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnityMessageTest {

    @Test
    fun messageReachesTheHandlerUnityHandedInAndIsDroppedWithoutOne() {
        val received = mutableListOf<Pair<String, String>>()
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) {
                received += name to payload
            }
        }
        UnityMessage("EName").put("k", 5).put("s", "v").send()
        // Delivery goes through the main handler, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("EName", received.single().first)
        val json = JSONObject(received.single().second)
        assertEquals(5, json.getInt("k"))
        assertEquals("v", json.getString("s"))

        UnityBridge.messageHandler = null
        UnityMessage("EOther").send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
        UnityBridge.mainHandler = null
        UnityMessage("EOther").send()
        assertTrue(received.none { it.first == "EOther" })
    }
}
