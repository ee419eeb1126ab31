/*
 * Boots the whole app under Robolectric against a local server reading from a data directory, and
 * prints each step rather than asserting. The steps depend on one another: providers start the
 * modules, the session fetches the config, the launcher's consent flow is answered, and analytics
 * events are sent last. Each step is awaited by polling with short sleeps. At the end, the
 * server's list of received requests shows what the app sent.
 */
package start

import android.content.pm.PackageManager
import app.network.ServerSettings
import android.os.Looper
import android.view.View
import app.consent.ConsentManagerProvider
import com.lorrafen.consent2.ui.consent.ViewState
import com.lorrafen.find.word.games.R
import com.lorrafen.find.word.games.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import java.io.File
import startup.ModuleStarter

/**
 * Starts the app under Robolectric as Android would and prints what started (README: "Start").
 * Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // The servers' stand-in, on loopback, answering from stubs/server/data.
        val server = LocalServer(File("stubs/server/data")).start()
        // The app's requests go to the local server through the shared ServerSettings.baseUrl.
        ServerSettings.baseUrl = server.url
        println("Local server at ${server.url}")
        val app = RuntimeEnvironment.getApplication()
        println("Application created: ${app.packageName}")
        // Android creates the manifest's providers at process start; Robolectric on first resolve.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // Acquiring a client for each authority makes Robolectric create that provider. The client
        // is closed at once, and a null client is skipped.
        info.providers.orEmpty().forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
            println("Provider created: ${it.name}")
        }
        println("Modules started with ${ModuleStarter.instance.context.javaClass.name}")
        // The config updates from the server as the session starts.
        val prefs = (config3.Config.get() as config3.Config).configStore.settings.preferences
        // Waits up to 100 rounds of 20 ms for an ETag in the config's preferences, which is where
        // the stored server config leaves it. The cast reaches the store behind Config.get().
        repeat(100) { if (prefs.getString("etag", null) == null) Thread.sleep(20) }
        println("Config from the server stored with ETag ${prefs.getString("etag", null)}")
        // The launcher: the consent flow, then the game (the region server says EU, so the screens
        // are answered here as a user would).
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Launcher up: ${splash.javaClass.name}")
        val looper = shadowOf(Looper.getMainLooper())
        var shown: Any? = null
        // Each round idles the main looper, prints the consent state only when it changes and
        // clicks accept while the state is Ready. Once the launcher is finishing, return@repeat
        // skips the sleep, so the remaining rounds pass quickly.
        repeat(400) {
            looper.idle()
            val state = splash.viewModel.state.value
            if (state != shown) println("Consent screen: $state").also { shown = state }
            if (state is ViewState.Ready) splash.findViewById<View>(R.id.accept)?.performClick()
            if (splash.isFinishing) return@repeat
            Thread.sleep(20)
        }
        println("Region: ${ConsentManagerProvider.instance.regionManager.getRegion()}")
        // nextStartedActivity is null if the launcher started nothing.
        println("Started: ${shadowOf(splash).nextStartedActivity?.component?.className}; launcher finishing: ${splash.isFinishing}")
        // Analytics: the event config asked for again (as at the next start), the stored events sent once consent is given.
        val analytics = analytics.Analytics.instance!!
        (ads.consent.RxHandler(analytics.eventInfo, 5)(app.packageName) as io.reactivex.Completable).blockingAwait()
        println("Event config ETag stored: ${analytics.settings.preferences.getString("event_info_config_etag", null)}")
        // Waits up to 150 rounds of 20 ms, idling the main looper, until a request starting with
        // events has reached the server.
        repeat(150) { if (server.received.none { it.startsWith("events") }) { looper.idle(); Thread.sleep(20) } }
        server.received.forEach { println("Server got $it") }
        server.stop()
    }
}
