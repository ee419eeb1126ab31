/*
 * Feeds parsed ConfigDto objects to AdsConfigManager through a ConfigManager whose flows only map
 * the given configs. The first test reads the text each format provider builds. The second checks
 * that a config whose mapping fails does not end the config stream.
 */
package ads.config

import app.dto.ConfigDto
import com.google.gson.Gson
import config3.ConfigManager
import config3.ConfigMapper
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class AdsConfigManagerTest {

    /**
     * Ads are on with a max mediator and two networks. Only the banner has a section with
     * placements, and rewarded is off.
     */
    private val json = """{"ads_config":{"enabled":true,"mediator":{"name":"max"},
        "networks":{"ogury":{"enabled":true},"pubnative":{"enabled":true,"dalvavel_banner":true}},
        "banner":{"enabled":true,"default_ad_unit":"b0","placements":{"menu":"b1"}},
        "rewarded":{"enabled":false}}}"""

    @Test
    fun eachFormatterDescribesItsNetworksAndPlacements() {
        val dto = Gson().fromJson(json, ConfigDto::class.java)
        val configManager = object : ConfigManager {
            override fun configUpdates() = emptyFlow<Unit>()
            // Each call maps the one parsed config and ends; useCache is ignored.
            override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean) = flowOf(mapper.map(dto))
        }

        val texts = AdsConfigManager(configManager).configProviders.map { it.text }

        // The mediator name max is reported as applovin. Pubnative is listed only for the banner,
        // and first there. A format with no section (interstitial) or with enabled false reads
        // disabled, with empty placements and an empty default_ad_unit.
        assertEquals(
            listOf(
                "banner: enabled, mediator=applovin, networks=[pubnative, ogury], placements={menu=b1}, default_ad_unit=b0",
                "interstitial: disabled, mediator=applovin, networks=[ogury], placements={}, default_ad_unit=",
                "rewarded: disabled, mediator=applovin, networks=[ogury], placements={}, default_ad_unit="
            ),
            texts
        )
    }

    @Test
    fun aConfigThatFailsToMapLeavesLaterConfigsComing() {
        // In order: ads off, a config whose network entry is null, then the full json with ads on.
        val configs = listOf("""{"ads_config":{"enabled":false}}""", """{"ads_config":{"networks":{"x":null}}}""", json)
            .map { Gson().fromJson(it, ConfigDto::class.java) }
        val configManager = object : ConfigManager {
            override fun configUpdates() = emptyFlow<Unit>()
            override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean) = configs.asFlow().map { mapper.map(it) }
        }

        val manager = AdsConfigManager(configManager)

        // The last config (ads on) still arrives after the one whose network entry is null.
        assertTrue(manager.configState.filter { it.isEnabled }.timeout(5, TimeUnit.SECONDS).blockingFirst().isEnabled)
    }
}
