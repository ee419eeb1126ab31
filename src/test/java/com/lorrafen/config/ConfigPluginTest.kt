/*
 * Checks that ConfigInit reports both EConfigReceived and EConfigUpdated to Unity. Afterwards, the
 * same external config written twice must reach Unity only once. Bridge messages are captured into
 * a list, and the stored config is changed by writing encrypted JSON straight into the config
 * preferences. awaitMessages pumps the main looper so the plugin's posted work can run.
 */
package com.lorrafen.config

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.security.crypto.AesCipher
import com.lorrafen.config.unity.ConfigPlugin
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import config3.Config
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigPluginTest {

    private val messages = mutableListOf<Pair<String, String>>()

    /**
     * Drains the main looper every 10 ms until done holds or 5 s pass. It returns without
     * throwing, so the assertions after it report any failure.
     */
    private fun awaitMessages(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun configInitSendsUpdatedThenEachDistinctExternalConfig() {
        // The app starts: the provider creates the config from its stored copy.
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // Both bridge fields are set before ConfigInit, so every message it sends lands in
        // messages as a name and payload pair.
        UnityBridge.mainHandler = Handler(Looper.getMainLooper())
        UnityBridge.messageHandler = object : JavaMessageHandler {
            override fun onMessage(name: String, payload: String) {
                messages += name to payload
            }
        }
        // The config is stored in these preferences, so writing the config key here is how a new
        // stored config reaches the plugin.
        val prefs = (Config.get() as Config).configStore.settings.preferences

        ConfigPlugin.ConfigInit()
        awaitMessages { messages.map { it.first }.containsAll(listOf("EConfigReceived", "EConfigUpdated")) }
        assertTrue(messages.map { it.first }.containsAll(listOf("EConfigReceived", "EConfigUpdated")))

        // The same config stored twice (other IVs) reaches Unity once.
        val json = """{"external_config":{"level":7001}}"""
        // The same plaintext encrypted under two different IVs gives two different stored strings.
        // Only the decrypted content should then decide whether Unity hears of the change.
        prefs.edit().putString("config", AesCipher.encrypt(json, ByteArray(16))).commit()
        prefs.edit().putString("config", AesCipher.encrypt(json, ByteArray(16) { 1 })).commit()
        awaitMessages { messages.any { it.second.contains("7001") } }
        // Waiting past the first delivery gives a duplicate from the second write time to arrive
        // before the messages are counted.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Each EConfigReceived payload is a JSON object whose config field holds the external
        // config as a string.
        val received = messages.filter { it.first == "EConfigReceived" }.map { JSONObject(it.second).getString("config") }
        assertEquals(1, received.count { it == """{"level":7001}""" })
        assertEquals("""{"level":7001}""", received.last())
    }
}
