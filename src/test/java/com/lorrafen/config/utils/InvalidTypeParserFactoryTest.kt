/*
 * Checks that InvalidTypeParserFactory reads a value of the wrong JSON type as null and skips it
 * whole, so later fields still parse. Each such failure must be stored as an ad_config_failed
 * analytics event. The test first waits for the event config to list that event, then parses, then
 * polls the event store on the IO dispatcher.
 */
package com.lorrafen.config.utils

import analytics.Analytics
import app.network.ServerSettings
import android.net.Uri
import android.os.Looper
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvalidTypeParserFactoryTest {

    /**
     * Every field is nullable, so a value the factory drops can be held as null.
     */
    data class Dto(val count: Int? = null, val name: String? = null, val words: List<String>? = null)

    @Test
    fun wrongTypesReadAsNullSkipWholeValuesAndAreReported() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // The event config (which lists "ad_config_failed") is applied on the main thread.
        // No server takes the stored events away while the test looks at them.
        ServerSettings.baseUrl = "http://127.0.0.1:9/"
        // This test's own analytics: the instance made at start may belong to an earlier test's app.
        val analytics = Analytics(app).also { Analytics.instance = it }
        val start = System.currentTimeMillis()
        /**
         * Polls every 10 ms for up to 5 s until the event config knows ad_config_failed, so the
         * failures are reported only after that.
         */
        while (analytics.eventInfo.eventInfo("ad_config_failed") == null && System.currentTimeMillis() - start < 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val gson = GsonBuilder().registerTypeAdapterFactory(InvalidTypeParserFactory()).create()

        // An array of two elements and an object where a number and a string are expected.
        val dto = gson.fromJson("""{"count":[1,2],"name":{"a":1,"b":[3]},"words":["x","y"]}""", Dto::class.java)
        assertNull(dto.count)
        assertNull(dto.name)
        assertEquals(listOf("x", "y"), dto.words)

        // Both failures are stored as "ad_config_failed" events (off the main thread, as Room asks).
        val events = analytics.events
        /**
         * Polls every 20 ms for up to 5 s until two failures are stored, then counts once more.
         * The final count is returned even after the deadline, so the assertion shows how many
         * arrived.
         */
        val stored = runBlocking(Dispatchers.IO) {
            val deadline = System.currentTimeMillis() + 5000
            while (events.getBatch(50).count { it.name == "ad_config_failed" } < 2 && System.currentTimeMillis() < deadline) delay(20)
            events.getBatch(50).count { it.name == "ad_config_failed" }
        }
        assertEquals(2, stored)
    }
}
