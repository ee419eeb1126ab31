package analytics

import analytics.events.EventCountTracker
import analytics.events.EventCountingDao
import analytics.events.EventDatabase
import androidx.room.Room
import app.network.ServerSettings
import eventstore.BatchEventSender
import model.EventModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {

    @Test
    fun countedBatchedSentAndDeleted() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
            .allowMainThreadQueries().build()
        val tracker = EventCountTracker(db.eventDao())
        val dao = EventCountingDao(db.eventDao(), tracker)
        val server = MockWebServer()
        server.enqueue(MockResponse())
        ServerSettings.baseUrl = server.url("/").toString().trimEnd('/')
        val event = { name: String, immediate: Boolean -> EventModel(0, name, "{\"k\":\"v\"}", 1L, immediate) }
        // An immediate event left unsent by the last run joins the batches at start.
        dao.insert(event("left", true))
        val sender = BatchEventSender(dao, tracker, batchSize = 2)
        Thread.sleep(200)
        assertEquals(1L, tracker.count.value)
        val now = dao.insert(event("now", true))
        assertEquals(1L, tracker.count.value)
        dao.insert(event("b", false))
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"left\"") && body.contains("\"b\"") && !body.contains("now"))
        repeat(100) { if (tracker.count.value != 0L) Thread.sleep(20) }
        assertEquals(0L, db.eventDao().countNonImmediate())
        assertEquals(0L, tracker.count.value)

        // The immediate event goes alone and is deleted once sent; a failed send keeps it and gives -1.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(-1L, sender.sendImmediate(now))
        server.takeRequest(5, TimeUnit.SECONDS)
        server.enqueue(MockResponse())
        assertEquals(now, sender.sendImmediate(now))
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(sent, sent.contains("\"now\"") && !sent.contains("\"b\""))
        assertEquals(0, db.query("SELECT * FROM events", null).use { it.count })
        assertEquals(0L, tracker.count.value)
        server.shutdown()
    }
}
