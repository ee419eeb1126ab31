/*
 * Drives one interstitial through the Unity plugin with the ads module running on a fixed config.
 * The show must be paid, counted, reported as daily revenue, and closed into the next load. The
 * config holder is swapped before the ads start and restored once setup is done. A state
 * subscription records the controller's sequence, and until() pumps the main looper between every
 * check.
 */
package com.lorrafen.ads.unity

import analytics.Analytics
import android.app.Activity
import android.net.Uri
import android.os.Looper
import app.dto.ConfigDto
import com.applovin.mediation.ads.FullscreenAdStandIn
import com.google.gson.Gson
import com.lorrafen.ads.AdsCore
import com.lorrafen.analytics.event.Event
import crash.AdCrashObserver
import metrics.ConfigTrigger
import config3.ConfigManager
import config3.ConfigMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.ConfigHolder
import remoteconfig.RemoteConfigs

@RunWith(RobolectricTestRunner::class)
class AdsPluginTest {

    /**
     * Polls up to 2000 times, sleeping 10 ms and draining the main looper between tries so that
     * posted work can run. That is about 20 s of sleep before it throws with the reason.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(2000) { if (condition()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun unityShowsAnInterstitialThatIsShownOnceAndPaidAndClosesIntoTheNextLoad() {
        val app = RuntimeEnvironment.getApplication()
        // Querying the modules provider starts the app's modules before anything else is touched.
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        // The ads module starts again with an ads config stored (MAX, an interstitial ad unit).
        val dto = Gson().fromJson("""{"ads_config":{"enabled":true,"mediator":{"name":"max"},"networks":{"applovin":{"enabled":true},"amazon":{"enabled":true,"slots":{"interstitial":"aps_inter_slot"}}},
            "interstitial":{"enabled":true,"default_ad_unit":"inter_main"}}}""", ConfigDto::class.java)
        val appConfig = RemoteConfigs.holder
        // Every config flow emits the single mapped dto and configUpdates never emits, so the ads
        // module only ever sees this config.
        RemoteConfigs.holder = ConfigHolder {
            object : ConfigManager {
                override fun configUpdates() = emptyFlow<Unit>()
                override fun <T> configFlow(mapper: ConfigMapper<T>, useCache: Boolean) = flowOf(mapper.map(dto))
            }
        }
        val core = AdsCore.instanceHolder.get()
        Robolectric.buildActivity(Activity::class.java).setup()
        until("the app's own ads start") { core.initState != 0 }
        core.start()
        AdsPlugin.AdsInit()
        val level = """{"placement":"level_end"}"""
        // The config sets up only an interstitial, so a rewarded show is refused.
        assertFalse(AdsPlugin.AdsShowRewarded(level))
        until("interstitial ready") { AdsPlugin.AdsIsInterstitialReady(level) }
        until("the ads analytics set up") { core.setupState == 2 }
        // This is put back only after setup reaches state 2, so the ads module has already read
        // the test config.
        RemoteConfigs.holder = appConfig
        val states = mutableListOf<Int>()
        // The subscription is made before the show so every later state is recorded. The list is
        // locked because emissions may come from another thread.
        core.adsModule!!.interstitialController.observeState().subscribe { synchronized(states) { states.add(it) } }

        // The ad crash info names the networks the config turns on.
        val crash = Event.Builder("ad_crash").also { AdCrashObserver.instance!!.sessionInfo.config!!.secondaryInfo.onEvent(it) }
        assertEquals("applovin, amazon", crash.bundle.getString("networks"))
        val impressions = ConfigTrigger.instance.get().getMetricsRepository().interImpression.getValueFlow()
        val before = impressions.get()

        assertTrue(AdsPlugin.AdsShowInterstitial(level))
        until("shown") { FullscreenAdStandIn.showing != null }
        // The impression is counted into the metrics the config triggers read.
        until("the impression counted") { impressions.get() == before + 1 }
        // Amazon's bid on the config's interstitial slot was asked before the MAX load and went with it.
        assertTrue(FullscreenAdStandIn.showing!!.localExtraParameters["amazon_ad_response"] is com.amazon.device.ads.DTBAdResponse)
        // Its paid value reaches the analytics as the daily revenue event.
        val events = { Analytics.instance!!.events.let { Single.fromCallable { it.getBatch(1000) } }.subscribeOn(Schedulers.io()).blockingGet() }
        until("the paid event stored") { events().any { it.name == "daily_revenue" } }
        val paid = JSONObject(events().first { it.name == "daily_revenue" }.params)
        assertEquals(listOf("0.001", "USD"), listOf(paid.getString("revenue"), paid.getString("currency")))
        FullscreenAdStandIn.showing!!.close()
        until("next interstitial ready") { AdsPlugin.AdsIsInterstitialReady(level) }
        // cached, shown (once), closed, the next one cached
        assertEquals(listOf(1, 2, 4, 1), synchronized(states) { states.toList() })

        // With ads turned off, the show call is refused even though the next interstitial has just
        // been loaded.
        AdsPlugin.AdsSetEnabled(false)
        assertFalse(AdsPlugin.AdsShowInterstitial(level))
    }
}
