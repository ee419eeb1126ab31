/*
 * Tests EventInfoConfigLoader, which builds per-event provider rules from CSV. The first test
 * covers three steps: the bundled asset loads first, a download with an ETag replaces it, and a
 * later 304 response keeps the downloaded config and repeats the ETag in If-None-Match. The second
 * test shows that a config already stored in AnalyticsSettings wins over the asset read at start.
 * It also shows that, in a debug build, an unreadable asset and an unparsable stored CSV do not
 * reach the RxJava error handler. Both tests clear the preferences so stored config does not carry
 * over.
 */
package analytics

import ads.consent.RxHandler
import analytics.config.EventInfoConfigLoader
import app.utils.getAppId
import io.reactivex.Completable
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import app.network.ServerSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfig
import session.SessionTracker
import settings.AnalyticsSettings
import sync.SyncDependencies

@RunWith(RobolectricTestRunner::class)
class EventInfoConfigTest {

    @Test
    fun assetThenDownloadThenNotModified() {
        val app = RuntimeEnvironment.getApplication()
        val settings = AnalyticsSettings(app)
        val loader = EventInfoConfigLoader(app, SessionTracker(app), object : SyncDependencies {}, settings, RemoteConfig())
        // Names of all known events. It stays empty until some config has loaded.
        val all = { loader.filterEventNames { true } }
        // Waits up to about 2 s, idling the main looper, for the asset config to load.
        repeat(200) { if (all().isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // Only these two asset events list the facebook provider.
        assertEquals(setOf("ad_app_update", "daily_revenue"), loader.filterEventNames { "facebook" in it.providers })

        val server = MockWebServer()
        // The first response carries ETag v1 and one row, x, that has adjust set to 1 and
        // immediate set to 1.
        server.enqueue(MockResponse().setHeader("ETag", "v1")
            .setBody("event_name,gdpr,adjust_token,adjust,facebook,firebase,ets,immediate\nx,0,,1,0,0,0,1"))
        // The second response is 304 Not Modified.
        server.enqueue(MockResponse().setResponseCode(304))
        // Points the loader's requests at the local server.
        ServerSettings.baseUrl = server.url("/").toString()
        // As the analytics module asks for it at start: merged group RxHandler kind 5.
        val request = { (RxHandler(loader, 5)(app.getAppId()) as Completable).blockingAwait() }
        request()
        // The downloaded row has replaced the asset config, and x is both adjust-routed and
        // immediate.
        assertEquals(setOf("x"), loader.filterEventNames { "adjust" in it.providers && it.immediate })
        // Not modified: the request completes and the config stays.
        request()
        // After the 304, the config is still just x.
        assertEquals(setOf("x"), all())
        // Discards the first recorded request, so the next one read is the 304 request.
        server.takeRequest()
        // The second request repeats the stored ETag, which is how the server can answer 304.
        assertEquals("v1", server.takeRequest().getHeader("If-None-Match"))
        server.shutdown()
        // Cleared so the stored config and ETag do not reach other tests.
        settings.preferences.edit().clear().commit()
    }

    @Test
    fun storedConfigOutlastsTheAssetAndErrorsAreOnlyLogged() {
        val app = RuntimeEnvironment.getApplication()
        val settings = AnalyticsSettings(app)
        val header = "event_name,gdpr,adjust_token,adjust,facebook,firebase,ets,immediate\n"
        // Stored before the loader is built, so the start's session reload sees it.
        settings.eventInfoConfig = header + "stored,0,,1,0,0,0,0"
        val loader = EventInfoConfigLoader(app, SessionTracker(app), object : SyncDependencies {}, settings, RemoteConfig())
        val all = { loader.filterEventNames { true } }
        // Waits up to about 2 s for a config to appear.
        repeat(100) { if (all().isEmpty()) Thread.sleep(20) }
        // The asset, read after the start's session reloaded the stored config, does not replace it.
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(setOf("stored"), all())

        // A debug build whose asset cannot be read and whose stored csv does not parse: both logged.
        val errors = CopyOnWriteArrayList<Throwable>()
        // Collects any error that reaches RxJava's global handler instead of letting it be thrown.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // A header with one column and a row that does not fit the expected columns, so parsing
        // fails.
        settings.eventInfoConfig = "event_name\nbroken"
        // Each asset access throws IOException, and the app info is marked debuggable.
        val debug = object : ContextWrapper(app) {
            override fun getAssets(): AssetManager = throw IOException("no asset")
            override fun getApplicationInfo() = ApplicationInfo(app.applicationInfo).apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        }
        EventInfoConfigLoader(debug, SessionTracker(app), object : SyncDependencies {}, settings, RemoteConfig())
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // Reset before the assertion so a failure does not leave the handler in place for other
        // tests.
        RxJavaPlugins.reset()
        settings.preferences.edit().clear().commit()
        // Neither failure reached RxJava's global handler.
        assertEquals(emptyList<Throwable>(), errors)
    }
}
