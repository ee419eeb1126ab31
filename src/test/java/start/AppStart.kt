package start

import android.content.pm.PackageManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.ModuleStarter

/**
 * Starts the app under Robolectric as Android would and prints what started (README: "Start").
 * Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application created: ${app.packageName}")
        // Android creates the manifest's providers at process start; Robolectric on first resolve.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
            println("Provider created: ${it.name}")
        }
        println("Modules started with ${ModuleStarter.instance.context.javaClass.name}")
    }
}
