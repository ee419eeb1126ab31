/*
 * Checks that a fetched config is stored encrypted along with the ETag the server sent, and reads
 * back through GetConfigAction. It also checks that the next request sends that ETag and that a
 * 304 keeps the stored config. The server answers 304 to requests carrying e9, and otherwise sends
 * a config with level 9 and that ETag, so its answers stay consistent however many modules
 * request.
 */
package config3

import android.net.Uri
import app.config.GetConfigAction
import app.network.ServerSettings
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigUpdateTest {

    @Test
    fun fetchedConfigIsStoredEncryptedWithItsETagAndReadsBack() = runBlocking {
        RuntimeEnvironment.getApplication().contentResolver
            .query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val config = Config.get() as Config
        val settings = config.configStore.settings
        // Other modules may ask for the config too: the server answers by the ETag sent.
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.getHeader("x-easy-etag") == "e9") MockResponse().setResponseCode(304)
                else MockResponse().setBody("""{"external_config":{"level":9}}""").setHeader("x-easy-etag", "e9")
        }
        ServerSettings.baseUrl = server.url("/").toString()

        config.requestConfigUpdate(force = false, notify = false, isApp = false)
        val stored = settings.preferences.getString("config", "")!!
        // The stored string lacks the plain key level, so it is not kept as plain JSON, yet
        // GetConfigAction still reads level 9 from it.
        assertFalse(stored.contains("level"))
        assertEquals("e9", settings.preferences.getString("etag", null))
        assertEquals(9, GetConfigAction(settings).invoke()!!.externalConfig!!.get("level").asInt)

        // The next request sends the stored ETag; a 304 keeps the stored config. (A new config
        // may first make the triggers reset the ETag and fetch it again: let that settle.)
        Thread.sleep(500)
        val current = settings.preferences.getString("config", "")
        val before = server.requestCount
        config.requestConfigUpdate(force = false, notify = false, isApp = false)
        // Requests recorded before this call are skipped. takeRequest waits 100 ms for each, and
        // the sequence ends at the first null. The first later request must carry e9.
        val sent = generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS) }.toList().drop(before)
        assertEquals("e9", sent.first().getHeader("x-easy-etag"))
        assertEquals(current, settings.preferences.getString("config", ""))
        server.shutdown()
    }
}
