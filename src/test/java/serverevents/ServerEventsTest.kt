/*
 * Drives ServerEventsManager from a config flow the test controls and reads what it stored through
 * the analytics event store. The fake ConfigManager maps every config request from one
 * MutableStateFlow, so setting that flow's value reaches the manager as a config update. Events
 * are written asynchronously, so the test polls the store until the expected number of matching
 * events appears.
 */
package serverevents

import analytics.Analytics
import android.os.Looper
import app.dto.AbTestDto
import app.dto.AbTestDto.ServerEventDto
import app.dto.ConfigDto
import config3.ConfigManager
import config3.ConfigMapper
import connection.ConnectionManager
import core.CoreApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerEventsTest {

    @Test
    fun theConfigsAbTestEventsAreSentOnce() {
        val app = RuntimeEnvironment.getApplication()
        // Starts from an empty preferences file of that name, so nothing an earlier run stored
        // there is read.
        app.getSharedPreferences("com.lorrafen.serverevents.SENT", 0).edit().clear().commit()
        val core = CoreApi.instanceHolder.get(app)
        Analytics.globalParams.clear()
        val analytics = Analytics(app).also { Analytics.instance = it }
        // Waits up to 200 rounds of 10 ms, idling the main looper each time, until the event info
        // has an entry for ad_anr. That is one of the two events the test later expects in the
        // store.
        repeat(200) { if (analytics.eventInfo.eventInfo("ad_anr") == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val update = ServerEventDto("ad_app_update", "ets", mapOf("group" to "b"))
        val config = MutableStateFlow<ConfigDto?>(ConfigDto(abTest = AbTestDto("test", "b", listOf(update))))
        val settings = object : ConfigManager {
            override fun configUpdates() = emptyFlow<Unit>()
            // useCache is ignored. Each call maps the flow's current and later values, though a
            // StateFlow may skip a value that is replaced before a collector reads it.
            override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean) = config.map { mapper.map(it) }
        }
        // The manager isn't kept: the test relies on construction alone starting its collection of
        // config updates.
        ServerEventsManager(app, ConnectionManager(app), core, core.getSessionTracker(), settings)

        // Polls up to 100 times, 50 ms apart, reading up to 1000 stored events on an io thread and
        // keeping only the two names as name plus params. The return inside repeat leaves stored
        // itself once count entries are there; otherwise the last read is returned.
        fun stored(count: Int): List<String> {
            var names = emptyList<String>()
            repeat(100) {
                if (names.size >= count) return names
                Thread.sleep(50)
                names = Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
                    .filter { it.name == "ad_app_update" || it.name == "ad_anr" }.map { it.name + " " + it.params }
            }
            return names
        }
        assertEquals(listOf("ad_app_update {\"group\":\"b\"}"), stored(1))

        // A config without events sends nothing; the next one sends only the events not sent yet.
        config.value = ConfigDto()
        // The new event has null params, stored as {}. The expected list holds ad_app_update once,
        // so the earlier event isn't stored a second time.
        config.value = ConfigDto(abTest = AbTestDto("test", "b", listOf(update, ServerEventDto("ad_anr", "ets", null))))
        assertEquals(listOf("ad_app_update {\"group\":\"b\"}", "ad_anr {}"), stored(2))
    }
}
