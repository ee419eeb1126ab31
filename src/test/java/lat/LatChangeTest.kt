package lat

import analytics.Analytics
import android.net.Uri
import android.os.Looper
import app.consent.ConsentManagerProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import settings.SettingsStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LatChangeTest {

    @Test
    fun aChangedLatStateIsReportedWithTheConsentParams() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Analytics.instance = null
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val analytics = Analytics.instance!!
        repeat(200) { if (analytics.eventInfo.eventInfo("gdpr_lat_state_changed") == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val state = ConsentManagerProvider.lat.state
        val remote = withTimeout(5000) { state.awaitRemote() }
        state.value = LatState(!remote.isEnable, false)
        val stored = { Single.fromCallable { analytics.events.getBatch(1000) }.subscribeOn(Schedulers.io()).blockingGet() }
        repeat(50) { if (stored().none { it.name == "gdpr_lat_state_changed" }) Thread.sleep(100) }
        assertTrue(stored().any { it.name == "gdpr_lat_state_changed" && "gdpr_applies" in it.params })
    }

    @Test
    fun theFetchedLatAnswerIsStoredForTheNextStart() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.query(Uri.parse("content://com.lorrafen.find.word.games.modules"), null, null, null, null)
        val remote = withTimeout(5000) { ConsentManagerProvider.lat.state.awaitRemote() }
        // The stand-in answers limited ad tracking; nothing was stored before.
        val stored = LatSettings(SettingsStore(app.getSharedPreferences("com.lorrafen.consent", 0))).latEnabledSetting
        repeat(50) { if (!stored.get()) Thread.sleep(20) }
        assertTrue(remote.isEnable && stored.get())
    }
}
