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
        Thread.sleep(200)
        val dao = EventCountingDao(db.eventDao(), tracker)
        val server = MockWebServer()
        server.enqueue(MockResponse())
        ServerSettings.baseUrl = server.url("/").toString().trimEnd('/')
        BatchEventSender(dao, tracker, batchSize = 2)
        val event = { name: String, immediate: Boolean -> EventModel(0, name, "{\"k\":\"v\"}", 1L, immediate) }
        dao.insert(event("now", true))
        dao.insert(event("b", false))
        assertEquals(1L, tracker.count.value)
        dao.insert(event("c", false))
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"b\"") && body.contains("\"c\"") && !body.contains("now"))
        repeat(100) { if (tracker.count.value != 0L) Thread.sleep(20) }
        assertEquals(0L, db.eventDao().countNonImmediate())
        assertEquals(0L, tracker.count.value)
        server.shutdown()
    }
}
