/*
 * Tests FacebookAnalyticsProvider against the Facebook SDK running in Robolectric. App-event
 * logging is turned on, so the sent events appear in ShadowLog. The test covers four things: that
 * initialization ends, that a custom event and a revenue event are logged, that disabling and
 * enabling tracking switch the SDK flags, and that consent sets or clears the LDU data processing
 * option.
 */
package analytics

import analytics.facebook.FacebookAnalyticsProvider
import app.consent.ConsentState
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.lorrafen.analytics.event.Event
import events.EventInfoEntry
import events.RevenueEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import providers.AnalyticsEvent.FACEBOOK

@RunWith(RobolectricTestRunner::class)
class FacebookProviderTest {

    @Test
    fun initSendRevenueTrackingAndLimitedDataUse() {
        // Debug mode with APP_EVENTS logging makes the SDK write logged events to the log that
        // ShadowLog reads.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        val app = RuntimeEnvironment.getApplication()
        // True when the SDK's stored data processing options contain LDU.
        val ldu = { FacebookSdk.getApplicationContext().getSharedPreferences(FacebookSdk.DATA_PROCESSING_OPTIONS_PREFERENCES, 0)
            .getString(FacebookSdk.DATA_PROCESSION_OPTIONS, "")!!.contains("LDU") }
        val fb = FacebookAnalyticsProvider(app)
        fb.initialize()
        // Blocks until the provider finishes initializing, so the events below are not sent before
        // the SDK is ready.
        fb.initSubject.blockingGet()
        val info = EventInfoEntry(setOf("facebook"), "", false, false, false)
        fb.sendEvent(Event.Builder("level_done").putInt(3, "level").build(), info)
        // A revenue event is logged as the SDK's fb_mobile_purchase event.
        fb.sendRevenueEvent(RevenueEvent(RevenueEvent.Type.DAILY_REVENUE, 1.5, "USD"), info)
        val logs = ShadowLog.getLogs().joinToString { it.msg }
        assertTrue(logs, logs.contains("level_done") && logs.contains("fb_mobile_purchase"))

        fb.disableTracking()
        // Disabling turns off the SDK's automatic app-event logging and the provider's own flag.
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled() || fb.isEnabled)
        fb.enableTracking()
        assertTrue(FacebookSdk.getAdvertiserIDCollectionEnabled() && fb.isEnabled)

        // With FACEBOOK in the consent's set, limited data use is switched on.
        fb.onConsentChanged(ConsentState(true, setOf(FACEBOOK), mapOf(FACEBOOK to true)))
        assertTrue(ldu())
        // With an empty set, limited data use is cleared again.
        fb.onConsentChanged(ConsentState(true, emptySet(), mapOf(FACEBOOK to true)))
        assertFalse(ldu())
    }
}
