/*
 * Exercises the Unity-facing UnityPlugin entry points. These are init's logging switch and bridge
 * setup, the version, stream and feature queries, the current activity's stream volume and status
 * bar, and metrics sent with a config request. The app field queries the modules provider when the
 * test class is built, so the modules are started before each test. Main-looper idling lets the
 * posted status-bar changes run, and a MockWebServer answers config requests.
 */
package com.lorrafen.modules.unity

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.view.WindowManager
import app.logging.ModulesLogger
import app.network.ServerSettings
import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityBridge
import config3.Config
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnityPluginTest {

    private val app = RuntimeEnvironment.getApplication().also {
        it.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
    }
    /**
     * The handler ignores messages, because the init test only checks that it is the one the
     * bridge keeps.
     */
    private val handler = object : JavaMessageHandler {
        override fun onMessage(name: String, payload: String) = Unit
    }

    @Test
    fun initSwitchesModuleLoggingAndMakesTheMainHandlerOnce() {
        UnityPlugin.UnityInit("""{"logs":true}""", handler)
        assertTrue(ModulesLogger.instance.isEnabled)
        val mainHandler = UnityBridge.mainHandler
        // Only a boolean true turns logging on, so the string "yes" turns it off. The second init
        // also keeps the main handler that the first one made.
        UnityPlugin.UnityInit("""{"logs":"yes"}""", handler)
        assertFalse(ModulesLogger.instance.isEnabled)
        assertSame(mainHandler, UnityBridge.mainHandler)
        assertSame(handler, UnityBridge.messageHandler)
    }

    @Test
    fun versionStreamAndFeatures() {
        assertEquals("5.7.0", UnityPlugin.GetModuleVersion())
        assertEquals("streamB", UnityPlugin.GetModuleStream())
        assertArrayEquals(emptyArray<String>(), UnityPlugin.GetFeatures())
    }

    @Test
    fun statusBarAndVolumeOfTheCurrentActivity() {
        // An activity an earlier test left resumed is no longer current.
        ActivityProvider.getActivity()?.let { ActivityProvider.onActivityPaused(it) }
        // With no current activity the volume reads -1 and the stream is not mute. Once an
        // activity is resumed, the volume set to 5 through AudioManager reads back as 5.
        assertEquals(-1, UnityPlugin.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(UnityPlugin.isStreamMute(AudioManager.STREAM_MUSIC))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        assertEquals(5, UnityPlugin.getStreamVolume(AudioManager.STREAM_MUSIC))

        // The status-bar calls take effect on the main looper, so the looper is idled before each
        // flag check.
        UnityPlugin.HideStatusBar()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        UnityPlugin.ShowStatusBar()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @Test
    fun productMetricsGoWithTheProductConfigRequest() = runBlocking {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"triggers":{"enabled":1}}""")
        }
        ServerSettings.baseUrl = server.url("/").toString()
        // A config with the triggers on lets the product set metrics and request the config.
        (Config.get() as Config).requestConfigUpdate(force = false, notify = false, isApp = true)
        var body: String? = null
        val deadline = System.currentTimeMillis() + 10000
        // Each pass sets the metrics and requests an update, since early attempts may come before
        // the triggers are on. It drains requests, waiting up to 200 ms for each, and keeps the
        // first body with the product trigger and level 7. The loop gives up after 10 s.
        while (body == null && System.currentTimeMillis() < deadline) {
            UnityPlugin.SetMetrics("""{"level":7}""")
            UnityPlugin.UpdateConfig()
            body = generateSequence { server.takeRequest(200, TimeUnit.MILLISECONDS) }
                .map { it.body.readUtf8() }.firstOrNull { it.contains(""""triggered":["product"]""") && it.contains(""""level":7""") }
        }
        // The metrics sit under app.metrics in the request body, and level keeps its numeric value
        // 7.
        val metrics = com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("app").getAsJsonObject("metrics")
        assertEquals(7, metrics.get("level").asInt)
        server.shutdown()
    }
}
