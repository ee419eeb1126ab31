/*
 * Tests that a predicted session end is saved to a file in the cache directory and sent at the
 * next start. The first Analytics instance writes the event with reason CLOSE. A second instance,
 * made current, stores the event with its original time and data, then deletes the file.
 */
package analytics

import android.os.Bundle
import android.os.Looper
import com.lorrafen.analytics.event.CustomEvent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import core.CoreApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PredictedEventTest {

    @Test
    fun sessionEndSavedThenSentAtNextStartAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        CoreApi.instanceHolder.get(app)
        // The file that predictSessionEnd writes and the next start reads.
        val file = File(app.cacheDir, "events/app_closed.json")
        val data = Bundle().apply { putString("reason", "TIMEOUT"); putString("level", "7") }
        // join waits until the file is written.
        runBlocking { Analytics(app).predictSessionEnd(CustomEvent("ad_session_end", data, 42L)).join() }
        // The saved reason is CLOSE even though the event passed in had TIMEOUT.
        assertTrue(file.readText().contains("\"reason\":\"CLOSE\""))

        val next = Analytics(app).also { Analytics.instance = it }
        // Waits up to about 3 s, idling the main looper, for the new instance to pick up the file
        // and delete it.
        repeat(300) { if (file.exists()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertFalse(file.exists())
        // Gives the store time to finish writing the event.
        Thread.sleep(300)
        val stored = Single.fromCallable { next.events.getBatch(100) }.subscribeOn(Schedulers.io()).blockingGet()
        // The stored event keeps its time of 42 and its level param.
        assertTrue(stored.toString(), stored.any { it.name == "ad_session_end" && it.time == 42L && "\"level\":\"7\"" in it.params })
    }
}
