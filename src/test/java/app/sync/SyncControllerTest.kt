/*
 * Checks when SyncController sends, and what consent reaches an analytics service. A real
 * ConsentManagerImpl is built in the EU region over test preferences, with a subject feeding
 * limited-ad-tracking changes. SyncController reads consent through a ConsentProvider that also
 * tells one ETS service each consent change. Before ETS consent exists, sending follows the
 * tracking status. After the privacy consent is accepted, sending stays on, and the service's last
 * state has consent given.
 */
package app.sync

import android.content.Context
import app.consent.ActivityTracker
import app.consent.Consent
import app.consent.ConsentAnalytics
import app.consent.ConsentInfoProvider
import app.consent.ConsentManagerImpl
import app.consent.ConsentSettings
import app.consent.ConsentState
import app.consent.EasyConsentManager
import app.consent.GdprConsentManager
import app.consent.PrivacyConsentManager
import app.consent.PrivacyConsentState
import app.coroutines.scopes.ConsentCoroutines
import app.serialization.GsonHolder
import com.google.gson.Gson
import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.startApp
import connection.ConnectionManager
import consent.ConsentProvider
import core.CoreApi
import data.DataStore
import events.EventInfo
import events.RevenueEvent
import identification.IdentificationManager
import io.reactivex.subjects.PublishSubject
import lat.TrackingStatusManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferenceStorage
import providers.AnalyticsEvent
import providers.AnalyticsProvider
import region.RegionManager
import store.ConsentStore
import synclog.SyncLog

@RunWith(RobolectricTestRunner::class)
class SyncControllerTest {

    @Test
    fun sendingFollowsAdTrackingUntilEtsConsentThenStaysOnAndTheServicesGetEachConsent() {
        // Runs the consent start for the EU region and shuts it down before the managers are
        // built.
        startApp("EU").shutdown()
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("sync_test", 0)
        // Stores EU as the region, so RegionManager reads EU from these preferences.
        prefs.edit().putString("region", "EU").commit()
        val regionManager = RegionManager(prefs)
        val privacy = PrivacyConsentManager(prefs, regionManager)
        val gdpr = GdprConsentManager(prefs)
        val easy = EasyConsentManager(prefs)
        // Each value pushed here reaches ConsentManagerImpl as a limited-ad-tracking change
        // through the TrackingStatusManager.
        val lat = PublishSubject.create<Boolean>()
        val manager = ConsentManagerImpl(
            ConsentSettings(PreferenceStorage(prefs, ConsentCoroutines.scope)), ConsentAnalytics(), IdentificationManager(),
            easy, gdpr, easy, privacy, ConsentInfoProvider(gdpr, regionManager), regionManager,
            object : TrackingStatusManager { override val changes = lat },
            CoreApi.getInstance().getSessionTracker(), ActivityTracker(), Consent(), ConnectionManager(app),
        )
        val received = mutableListOf<ConsentState>()
        // An ETS analytics service that keeps every consent state it is told.
        val service = object : AnalyticsProvider(AnalyticsEvent.ETS, true) {
            override fun initialize() {}
            override fun sendEvent(event: Event, eventInfo: EventInfo) {}
            override fun sendRevenueEvent(event: RevenueEvent, eventInfo: EventInfo) {}
            override fun onConsentChanged(consent: ConsentState) { received += consent }
            override suspend fun deleteAnalyticsData(context: Context) {}
        }
        val sync = SyncController(DataStore(), GsonHolder(Gson()), ConsentStore(), ConsentProvider(manager, listOf(service)), SyncLog.logger)

        // No ETS consent yet: limited ad tracking turns sending off, unlimited on.
        lat.onNext(false)
        assertTrue(sync.isStarted.get())
        lat.onNext(true)
        assertFalse(sync.isStarted.get())
        // The privacy consent gives ETS consent: sending is on for good.
        privacy.updateState(PrivacyConsentState.ACCEPTED)
        assertTrue(sync.isStarted.get())
        lat.onNext(true)
        assertTrue(sync.isStarted.get())
        // The app-wide CCPA changes (the start's region detection) may tell a service the same consent again.
        assertEquals(listOf(false, true), received.map { it.serviceConsents()[AnalyticsEvent.ETS] }.distinct())
        // The last state handed to the service has consent given.
        assertTrue(received.last().isConsentGiven())
    }
}
