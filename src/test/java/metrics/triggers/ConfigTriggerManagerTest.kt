/*
 * Checks that ConfigTriggerManager asks for a config update when a metric or the attribution
 * source matches a trigger listed in the config, and that it hands that trigger over only once.
 * The local Requester serves the config from a MutableStateFlow. On each updateConfig it sends
 * whatever the registered TriggerMetricsProvider reports as triggered into an unlimited channel
 * that the test receives from.
 */
package metrics.triggers

import app.dto.ConfigDto
import app.dto.TriggersDto
import app.norneren.NorneRenImpl
import com.google.gson.JsonArray
import config3.ConfigMapper
import config3.ConfigRequester
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import metrics.MetricsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionTracker
import triggerapi.TriggerMetricsProvider

@RunWith(RobolectricTestRunner::class)
class ConfigTriggerManagerTest {

    /** The config: its flow, and each update it is asked for with the triggers it carried. */
    private class Requester : ConfigRequester {
        /**
         * Starts null; the tests set it only after the manager is built.
         */
        val config = MutableStateFlow<ConfigDto?>(null)
        val updates = Channel<JsonArray?>(Channel.UNLIMITED)
        lateinit var provider: TriggerMetricsProvider
        /**
         * updateConfig reads the lateinit provider, so it throws unless something registers here
         * first.
         */
        override fun setTriggerProvider(provider: TriggerMetricsProvider) { this.provider = provider }
        /**
         * Maps every config emission with the given mapper; useCache is not used.
         */
        override fun <T> observeConfig(mapper: ConfigMapper<T>, useCache: Boolean) = config.map { mapper.map(it) }
        /**
         * Takes the provider's triggered list, asked with true, and queues it for the test.
         */
        override suspend fun updateConfig(withTriggers: Boolean) { updates.send(provider.getTriggered(true)) }
        override fun reset() = Unit
    }

    @Test
    fun aListedImpressionCountRequestsTheConfigAndIsReportedOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val tracker = SessionTracker(app)
        val repository = MetricsRepository(app, tracker, tracker.relay)
        val requester = Requester()
        val manager = ConfigTriggerManager(app, requester, tracker, tracker.relay, NorneRenImpl(app, tracker), repository)
        // interstitialImpressionAll lists 2, which the report names as m_int_imp_all:2.
        requester.config.value = ConfigDto(triggers = TriggersDto(1, config = TriggersDto.TriggersConfigDto(interstitialImpressionAll = listOf(2))))
        val metric = repository.interImpression.getStateFlow()
        // Waits until the manager collects the impression flow, so neither increment goes
        // unobserved.
        withTimeout(5000) { while (metric.subscriptionCount.value == 0) delay(10) }

        repository.interImpression.increment()
        repository.interImpression.increment()
        val triggered = withTimeout(5000) { requester.updates.receive() }
        assertEquals("""["m_int_imp_all:2"]""", triggered.toString())
        // The trigger was already handed over with the update, so asking the manager again gives
        // null.
        assertNull(manager.getTriggered(true))
    }

    @Test
    fun aListedAttributionSourceRequestsTheConfig() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Clears this preferences file so nothing from an earlier test carries over.
        app.getSharedPreferences("com.lorrafen.ads.CONFIG_TRIGGERS_LT", 0).edit().clear().commit()
        // The config lists Organic while the cached network is organic, and the report uses the
        // cached lowercase value, so the match ignores case.
        app.getSharedPreferences("com.lorrafen.analytics.ADJUST_ATTRIBUTION_CACHE", 0).edit().putString("network", "organic").commit()
        val tracker = SessionTracker(app)
        val requester = Requester()
        ConfigTriggerManager(app, requester, tracker, tracker.relay, NorneRenImpl(app, tracker), MetricsRepository(app, tracker, tracker.relay))
        requester.config.value = ConfigDto(triggers = TriggersDto(1, config = TriggersDto.TriggersConfigDto(attributionBy = listOf("Organic"))))

        val triggered = withTimeout(5000) { requester.updates.receive() }
        assertEquals("""["m_eng_source:organic"]""", triggered.toString())
    }
}
