package config3

import android.net.Uri
import app.config.GetConfigAction
import app.network.ServerSettings
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
        val settings = config.configManager.settings
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"external_config":{"level":9}}""").setHeader("x-easy-etag", "e9"))
        server.enqueue(MockResponse().setResponseCode(304))
        ServerSettings.baseUrl = server.url("/").toString()

        config.requestConfigUpdate(force = false, notify = false, isApp = false)
        val stored = settings.preferences.getString("config", "")!!
        assertFalse(stored.contains("level"))
        assertEquals("e9", settings.preferences.getString("etag", null))
        assertEquals(9, GetConfigAction(settings).invoke()!!.externalConfig!!.get("level").asInt)

        // The next request sends the stored ETag; a 304 keeps the stored config.
        server.takeRequest()
        config.requestConfigUpdate(force = false, notify = false, isApp = false)
        assertEquals("e9", server.takeRequest().getHeader("x-easy-etag"))
        assertEquals(stored, settings.preferences.getString("config", ""))
        server.shutdown()
    }
}
