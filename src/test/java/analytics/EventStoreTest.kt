/*
 * Tests the event store and EtsController, which send stored events to the events endpoint. The
 * first test sends one event through a full Analytics instance, with ETS consent given, to a local
 * server. The second test drives EtsController by hand with a Room database in memory: consent is
 * withheld then given, and the state subject moves between 101 and 104, to show that batches go
 * only with consent and only in the foreground. The third test shows that rewriting a stored row
 * keeps the tracked count.
 */
package analytics

import analytics.events.EventCountTracker
import analytics.events.EventCountingDao
import analytics.events.EventDatabase
import android.os.Looper
import androidx.room.Room
import app.network.ServerSettings
import com.lorrafen.analytics.event.Event
import core.CoreApi
import etsconfig.ServiceConfig
import etscontroller.EtsController
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.EventModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {

    /** An in-memory event store's DAO, with its count tracker. */
    private fun eventStore() = EventCountTracker(
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java).allowMainThreadQueries().build().eventDao()
    )

    @Test
    fun storedEventGoesToTheEventsEndpoint() {
        val server = MockWebServer()
        // The event config is not modified (the asset's stays); then the events.
        server.enqueue(MockResponse().setResponseCode(304))
        server.enqueue(MockResponse())
        ServerSettings.baseUrl = server.url("/").toString()
        val app = RuntimeEnvironment.getApplication()
        // The core instance must exist before Analytics is built.
        CoreApi.instanceHolder.get(app)
        val analytics = Analytics(app)
        // Gives ETS consent, so the stored event may be sent.
        analytics.ets.follow(Observable.just(ServiceConfig(true)))
        analytics.send(Event.Builder("ad_module_disabled").build())
        // About 1 s of looper idling, so the config request and the event upload can run.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The first request is the config request and is discarded.
        server.takeRequest(5, TimeUnit.SECONDS)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/events", request.path)
        assertTrue(request.body.readUtf8().contains("\"ad_module_disabled\""))
        server.shutdown()
    }

    @Test
    fun batchesGoWithConsentAndStopInTheBackground() {
        val tracker = eventStore()
        // Wraps the DAO so every insert also updates the tracker's count.
        val dao = EventCountingDao(tracker.dao, tracker)
        val server = MockWebServer()
        repeat(2) { server.enqueue(MockResponse()) }
        val event = { name: String -> EventModel(0, name, "{\"k\":\"v\"}", 1L, false) }
        // Starts in state 101, the foreground, so only consent holds back sending.
        val states = BehaviorSubject.createDefault(101)
        val configs = PublishSubject.create<ServiceConfig>()
        // A batch of 2 events and a trigger delay of 100 ms keep the sends quick and predictable.
        val ets = EtsController(server.url("/events").toString(), null, dao, tracker, states, batchSize = 2, triggerDelayMs = 100)
        ets.follow(configs)
        dao.insert(event("a"))
        // Without ETS consent nothing goes; with it the stored event does.
        configs.onNext(ServiceConfig(false))
        // With consent withheld, nothing arrives within 500 ms.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
        configs.onNext(ServiceConfig(true))
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("\"a\""))
        // In the background the batch waits; back in front it goes.
        states.onNext(104)
        dao.insert(event("b"))
        dao.insert(event("c"))
        // In state 104 the two new events are stored but not sent within 500 ms.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
        states.onNext(101)
        // Back in state 101, both waiting events go in one request.
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"b\"") && body.contains("\"c\""))
        // Waits up to 2 s for the sent rows to be removed and the count to reach 0.
        repeat(100) { if (tracker.count.value != 0L) Thread.sleep(20) }
        assertEquals(0L, tracker.dao.countNonImmediate())
        server.shutdown()
    }

    @Test
    fun updatingAStoredEventKeepsTheCount() {
        val tracker = eventStore()
        val dao = EventCountingDao(tracker.dao, tracker)
        // insert returns the row id that the update below reuses.
        val id = dao.insert(EventModel(0, "a", "{}", 1L, false))
        // Waits up to 2 s for the count to reflect the insert.
        repeat(100) { if (tracker.count.value != 1L) Thread.sleep(20) }
        // As after a failed send: the row is written again, none is added.
        dao.updateEvent(EventModel(id, "a", "{\"retry\":1}", 1L, false))
        // Still 1: an update must not be counted as a new row.
        assertEquals(1L, tracker.count.value)
    }
}
