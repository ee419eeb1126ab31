/*
 * Checks that RequestManager does not follow a redirect for a HeaderRequest: a 302 comes back as a
 * success carrying the Location header's value. It also checks that the ad id goes out as the
 * gps_adid query parameter. runBlocking lets the test call the suspending sendRequest directly.
 */
package web

import connection.ConnectionManager
import kotlinx.coroutines.runBlocking
import net.NetworkResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeaderRequestTest {

    @Test
    fun redirectGivesItsLocationAndTheAdIdIsSent() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "https://store.example/app"))
        val manager = RequestManager(ConnectionManager(RuntimeEnvironment.getApplication()))
        val result = manager.sendRequest(HeaderRequest(server.url("/click").toString(), "ad-1"))
        assertEquals(NetworkResult.Success(302, "https://store.example/app"), result)
        assertEquals("ad-1", server.takeRequest().requestUrl!!.queryParameter("gps_adid"))
        server.shutdown()
    }
}
