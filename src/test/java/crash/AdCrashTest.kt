/*
 * Checks the ad crash reporter in two ways. First, an AdCrashObserver built by hand from a
 * CrashContext and a CrashSessionInfo catches an exception, passes it on, records the crash time
 * and clears the pending flag, and the ad_crash event it stores carries every piece of ad, config
 * and device info. Second, AdCrashObserver.install is tied to full-screen ad state, so the current
 * ad and the battery reach the report. Stored events are read back through the Analytics singleton
 * on Rx's io scheduler.
 */
package crash

import activities.ActivityController
import analytics.Analytics
import app.consent.ConsentManager
import clock.Clock
import com.lorrafen.analytics.event.Event
import networkcontext.AdNetworkContext
import networkcontext.FullscreenAd
import android.content.Context
import android.os.Looper
import com.lorrafen.ads.AdType
import core.CoreApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdCrashTest {

    @Test
    fun crashReportedWithAdInfosAndTimeRecorded() {
        val app = RuntimeEnvironment.getApplication()
        CoreApi.instanceHolder.get(app)
        val analytics = Analytics(app).also { Analytics.instance = it }
        // Polls up to 200 times, 10 ms apart, running the main looper on each pass, so the event
        // info for ad_crash is loaded before any crash is reported.
        repeat(200) { if (analytics.eventInfo.eventInfo("ad_crash") == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val prefs = app.getSharedPreferences("crash_test", Context.MODE_PRIVATE)
        // Each CrashInfo or ConfigInfo lambda writes one entry. The assertion below searches the
        // stored params text for each putString second argument ("type", "primary", "banner" and
        // so on), so every slot must reach the event.
        val session = CrashSessionInfo(prefs).apply {
            currentAd = CrashInfo { it.putString("interstitial", "type") }
            config = ConfigInfo({ it.putString("max", "primary") }, { it.putString("dalvavel", "secondary") })
            ads[AdType.BANNER] = CrashInfo { it.putString("b1", "banner") }
            ads[AdType.INTERSTITIAL] = CrashInfo { it.putString("i1", "interstitial") }
            ads[AdType.REWARDED] = CrashInfo { it.putString("r1", "rewarded") }
        }
        var handedOn: Throwable? = null
        // The last argument receives the exception after the observer has done its own work.
        // Capturing it lets the test check that the crash is passed on and not swallowed.
        val observer = AdCrashObserver(CrashContext { it.putString("pixel", "device_model") }, session) { _, e -> handedOn = e }
        val error = IllegalStateException("boom")
        observer.uncaughtException(Thread.currentThread(), error)

        assertEquals(error, handedOn)
        assertTrue(session.lastCrashTime() > 0)
        // The flag is read with a default of true, so this passes only if uncaughtException wrote
        // false before returning.
        assertTrue(!prefs.getBoolean("crash_pending", true))
        // The event is written asynchronously, so the test waits 300 ms before reading the batch.
        Thread.sleep(300)
        // Reads up to 1000 stored events on Rx's io scheduler and blocks for them, keeping the
        // storage read off the test thread.
        val stored = Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
        // last picks the newest ad_crash event, because older ones may already be stored.
        val crash = stored.last { it.name == "ad_crash" }.params
        // params is text, so each check is a substring search; the params text is the failure
        // message.
        assertTrue(crash, listOf("type", "device_model", "primary", "secondary", "banner", "interstitial", "rewarded", "thread_count").all { it in crash })
        // No crash was left pending in these preferences before the first report, so issue is 0.
        assertTrue(crash, "\"issue\":\"0\"" in crash)

        // A crash whose report never went out is the next report's issue; with no ad on screen the type is "no".
        prefs.edit().putBoolean("crash_pending", true).commit()
        // A new CrashSessionInfo over the same preferences sees the pending flag set above. The
        // empty CrashContext adds no device entries, and no next handler is given.
        AdCrashObserver(CrashContext {}, CrashSessionInfo(prefs), null).uncaughtException(Thread.currentThread(), error)
        Thread.sleep(300)
        val next = Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet()
            .last { it.name == "ad_crash" }.params
        // issue 1 counts the one crash left pending.
        assertTrue(next, "\"issue\":\"1\"" in next && "\"type\":\"no\"" in next)
    }

    @Test
    fun theReportNamesTheFullScreenAdOnScreenAndTheBattery() {
        val app = RuntimeEnvironment.getApplication()
        // Saving the default handler and restoring it right after install keeps any handler change
        // from outliving this test, while the returned observer stays usable.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        val observer = AdCrashObserver.install(app)
        Thread.setDefaultUncaughtExceptionHandler(previous)
        val consent = object : ConsentManager {
            override fun getGdprConsent() = throw UnsupportedOperationException()
            override fun getPrivacyConsent() = throw UnsupportedOperationException()
            override fun getConsentInfoProvider() = throw UnsupportedOperationException()
        }
        // A rewarded FullscreenAd whose showAd does nothing, so only onState moves it between
        // states.
        val ad = object : FullscreenAd(AdType.REWARDED, AdNetworkContext(app, ActivityController(app), consent, Clock())) {
            override fun showAd(placement: String) = Unit
        }
        // After onState(3) the observer's session must name this ad as current. After onState(4)
        // below it must name none.
        ad.onState(3)
        val report = Event.Builder("ad_crash")
        // Both the ad info and the device info write into one builder, whose bundle is then read.
        observer.sessionInfo.currentAdInfo()!!.onEvent(report)
        observer.crashContext.deviceInfo.onEvent(report)
        assertEquals("rewarded", report.bundle.getString("type"))
        assertTrue(report.bundle.containsKey("battery_level"))
        ad.onState(4)
        assertEquals(null, observer.sessionInfo.currentAdInfo())
    }
}
