/*
 * Checks, after the content-provider start, that the limited ad tracking state is fetched and can
 * be awaited, and that ConsentManagerProvider.euid keeps the last non-empty value it was given.
 */
package lat

import android.net.Uri
import app.consent.ConsentManagerProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LatEuidTest {

    /**
     * Querying this URI performs the start; the cursor is unused.
     */
    private fun start() = RuntimeEnvironment.getApplication().contentResolver
        .query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)

    @Test
    fun latStateIsFetchedAtStartAndAwaitRemoteWaitsForIt() = runBlocking {
        start()
        // Play services' stand-in answers as a device with limited ad tracking.
        val state = withTimeout(5000) { ConsentManagerProvider.lat.state.awaitRemote() }
        // isInitialValue false marks the value as fetched rather than the default.
        assertEquals(LatState(isEnable = true, isInitialValue = false), state)
    }

    @Test
    fun euidIsSetAndReadBackAndAnEmptyValueIsIgnored() {
        start()
        val euid = ConsentManagerProvider.euid
        euid.setEuid("euid-1")
        // An empty value must leave the earlier euid-1 in place.
        euid.setEuid("")
        assertEquals("euid-1", euid.getEuid())
    }
}
