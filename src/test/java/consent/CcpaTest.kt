/*
 * Checks that the CCPA applies once the detected region is US_CA, and that a stored do-not-sell
 * choice then opts AnalyticsEvent.FACEBOOK out of sale. The consent preferences are cleared and
 * do-not-sell is set before the modules start. Before detection the CCPA does not apply and
 * nothing is opted out. A MockWebServer answers detectRegion with US_CA.
 */
package consent

import android.content.Context
import android.net.Uri
import app.consent.ConsentManagerProvider
import app.network.ServerSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import providers.AnalyticsEvent

@RunWith(RobolectricTestRunner::class)
class CcpaTest {

    @Test
    fun inUsCaTheCcpaAppliesAndDoNotSellOptsFacebookOutOfSale() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("com.lorrafen.consent", Context.MODE_PRIVATE).edit().clear().putBoolean("ccpa_do_not_sell", true).commit()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val manager = ConsentManagerProvider.instance
        val provider = ConsentProvider(manager)
        assertEquals(false, manager.getConsentInfoProvider().getConsentAds().isCcpaApplicable)
        assertTrue(provider.currentState().let { !it.optedOutFromSale(AnalyticsEvent.FACEBOOK) })

        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"region":"US_CA"}""")); start() }
        ServerSettings.baseUrl = server.url("/").toString()
        // blockingGet waits for detection to finish, so the consent info read next reflects US_CA.
        manager.regionManager.detectRegion().blockingGet()
        val ads = manager.getConsentInfoProvider().getConsentAds()
        assertEquals(true to "1YNN", ads.isCcpaApplicable to ads.usPrivacyString())
        val state = provider.currentState()
        assertTrue(state.isApplicable() && state.optedOutFromSale(AnalyticsEvent.FACEBOOK))
        server.shutdown()
    }
}
