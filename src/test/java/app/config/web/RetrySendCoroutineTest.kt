/*
 * Tests RetrySendCoroutine, which posts the device's config request through ConfigRequestManager
 * to a local server. One test checks the headers and body sent, the Success result with the
 * response ETag, and NotModified on 304. Another checks that a request with retry on makes one
 * attempt per retry delay plus one, then throws the last HTTP error. A third checks that with no
 * active network nothing is sent and NoInternetException is thrown.
 */
package app.config.web

import abtest.AbTestGroups
import app.config.ConfigSettings
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import attribution.AttributionCache
import com.google.gson.JsonParser
import connection.ConnectionManager
import core.CoreApi
import eventlog.EventLogger
import identification.IdentificationApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import modules.AnalyticsModulesApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RetrySendCoroutineTest {

    private val app = RuntimeEnvironment.getApplication().also {
        // Querying the modules content URI runs once, when the test class first takes the
        // application, before CoreApi is used below.
        it.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
    }
    private val server = MockWebServer().apply { start() }
    private val core = CoreApi.getInstance()
    private val manager = ConfigRequestManager(
        app, ConnectionManager(app), core.getSessionTracker(), core.getNewSessionTracker(),
        ConfigSettings(app), EventLogger(), IdentificationApi.getInstance(),
        ConfigHolder(AttributionCache(app)), AnalyticsModulesApi()
    )

    /**
     * Builds one request; retry allows repeated attempts, and eTag is sent as x-easy-etag when it
     * is not null.
     */
    private fun send(retry: Boolean, eTag: String?) = RetrySendCoroutine(
        manager, null, retry, "test", {}, AbTestGroups(mapOf("words" to "b")),
        server.url("/config").toString(), eTag, "sandbox-1"
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun requestCarriesDeviceInfoAndHeadersAndGivesSuccessOrNotModified() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"external_config":{}}""").setHeader("x-easy-etag", "e1"))
        server.enqueue(MockResponse().setResponseCode(304))

        // The body and the x-easy-etag response header make up the Success result.
        assertEquals(ConfigResult.Success("""{"external_config":{}}""", "e1"), send(false, null).invoke())
        val first = server.takeRequest()
        assertEquals("find-word-games", first.getHeader("x-easy-eaid"))
        // With no eTag given, the header is left off.
        assertEquals(null, first.getHeader("x-easy-etag"))
        assertEquals("sandbox-1", first.getHeader("x-easy-sandbox-id"))
        val body = JsonParser.parseString(first.body.readUtf8()).asJsonObject
        // The request body has exactly these five top-level sections.
        assertEquals(setOf("ab", "app", "device", "external_ids", "sys"), body.keySet())
        assertEquals("b", body.getAsJsonArray("ab")[0].asJsonObject.get("group").asString)

        // A 304 gives the shared NotModified object.
        assertSame(ConfigResult.NotModified, send(false, "e1").invoke())
        assertEquals("e1", server.takeRequest().getHeader("x-easy-etag"))
    }

    @Test
    fun failuresRetryPerRetryDelaysThenEndInTheHttpError() = runTest {
        // Five 500 responses, enough for every attempt this test expects.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(500)) }
        val error = runCatching { send(true, null).invoke() }.exceptionOrNull()
        assertEquals(ConfigRequestException(500, "500"), error)
        // One first attempt plus one per retry delay; e.g. four delays make five requests.
        assertEquals(RetryDelays.retryDelaysSeconds.size + 1, server.requestCount)
    }

    @Test
    fun noNetworkEndsInNoInternetException() = runBlocking {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes the connection check fail before any request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertSame(NoInternetException.instance, runCatching { send(true, null).invoke() }.exceptionOrNull())
        assertTrue(server.requestCount == 0)
    }
}
