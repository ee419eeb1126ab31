/*
 * Checks that deleting a user's data calls the remote delete endpoints and then wipes the app
 * locally. A MockWebServer receives the requests and records their paths. The view model gets two
 * remote deleters, a callback that records the user id, and Robolectric's activity manager.
 * DeleteUserDataCoroutine drives the deletion through that view model. The asserts then check the
 * request order, the id passed on, and that the shadow saw the app's user data cleared.
 */
package app.consent.privacysettings

import android.app.ActivityManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.ServerSettings
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import userdata.RemoteUserDataDeleter

@RunWith(RobolectricTestRunner::class)
class DeleteUserDataCoroutineTest {

    @Test
    fun deletesRemotelyThenClearsAppData() {
        // The server's dispatch thread fills this list, so it is only touched under its own lock.
        val paths = mutableListOf<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().also {
                    // Only deletion paths are kept; every request, recorded or not, gets a default
                    // MockResponse.
                    if (request.path!!.startsWith("/user-data/")) synchronized(paths) { paths += request.path!! }
                }
            }
            start()
        }
        // Pointing the shared base URL at the server's root makes each deleter's relative path
        // resolve there, e.g. "user-data/ads" arrives as "/user-data/ads".
        ServerSettings.baseUrl = server.url("/").toString()
        ApplicationProvider.getApplicationContext<Context>().contentResolver
            .query(android.net.Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val activityManager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ActivityManager::class.java)!!
        val deleted = mutableListOf<String?>()
        val viewModel = PrivacySettingsViewModel(
            object : Navigator { override fun navigateBack() {} }, activityManager,
            RemoteUserDataDeleter("user-data/consent"), RemoteUserDataDeleter("user-data/ads"),
            { deleted += it }, ApplicationProvider.getApplicationContext(),
        )
        runBlocking { DeleteUserDataCoroutine(viewModel).deleteUserData("u1") }
        // runBlocking returns only after deleteUserData finished, so every request is already
        // recorded when the server shuts down.
        server.shutdown()
        // take(2) limits the check to the first two requests, which must be consent first and ads
        // second.
        assertEquals(listOf("/user-data/consent", "/user-data/ads"), paths.take(2))
        // The deletion callback is handed the user id exactly once.
        assertEquals(listOf<String?>("u1"), deleted)
        // Robolectric's shadow records the clearApplicationUserData call, which proves the local
        // wipe ran.
        assertTrue(shadowOf(activityManager).isApplicationUserDataCleared)
    }
}
