/*
 * Checks the LanviTec config cache in the config store's preferences. An empty cached string is
 * replaced by a default config without any request. The server's /lanvitec config is fetched and
 * stored only after the Config's updateSignal completes, and LanviTecConfigFlow then parses the
 * stored JSON. The server serves /lanvitec and answers 404 elsewhere.
 */
package config3

import android.content.SharedPreferences
import android.net.Uri
import app.network.ServerSettings
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lanvitec.LanviTecConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanviTecConfigTest {

    @Test
    fun defaultWhileEmptyThenFetchedOnceTheGateOpensAndParsed() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/lanvitec") MockResponse().setBody("""{"enabled":true,"campaigns":[{"id":"c1"}]}""")
                else MockResponse().setResponseCode(404)
        }
        ServerSettings.baseUrl = server.url("/").toString()
        val config = Config(app)
        val prefs = config.configStore.settings.preferences
        prefs.edit().putString("config_lanvitec", "").commit()

        // The empty cache gets the default config; nothing is requested while the gate is shut.
        awaitStored(prefs) { it != "" }
        assertEquals("""{"enabled":true,"campaigns":[]}""", prefs.getString("config_lanvitec", "")!!.trim())
        // Counts only the /lanvitec requests among all those recorded so far, since other paths
        // may have been requested.
        assertEquals(0, (1..server.requestCount).count { server.takeRequest().path == "/lanvitec" })

        // Completing updateSignal opens the gate that the fetch waits on.
        config.updateSignal.complete(Unit)
        awaitStored(prefs) { it.contains("c1") }
        val parsed = runBlocking { LanviTecConfigFlow(config, Gson()).parse().first() }
        assertEquals("c1", (parsed as LanviTecConfig).campaigns!!.single().id)
        server.shutdown()
    }

    /**
     * Polls the cached string every 10 ms for up to 5 s. It returns silently on timeout and leaves
     * failure to the next assert.
     */
    private fun awaitStored(prefs: SharedPreferences, done: (String) -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done(prefs.getString("config_lanvitec", "")!!) && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
