package start

import android.content.pm.PackageManager
import app.network.ServerSettings
import org.junit.Test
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
        ServerSettings.baseUrl = server.url
        println("Local server at ${server.url}")
        val app = RuntimeEnvironment.getApplication()
        println("Application created: ${app.packageName}")
        // Android creates the manifest's providers at process start; Robolectric on first resolve.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
            println("Provider created: ${it.name}")
        }
        println("Modules started with ${ModuleStarter.instance.context.javaClass.name}")
        // The config updates from the server as the session starts.
        val prefs = (config3.Config.get() as config3.Config).configManager.settings.preferences
        repeat(100) { if (prefs.getString("etag", null) == null) Thread.sleep(20) }
        println("Config from the server stored with ETag ${prefs.getString("etag", null)}")
        server.stop()
    }
}
