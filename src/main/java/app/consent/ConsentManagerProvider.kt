/*
 * Builds the single consent manager from one preferences file and wires its collaborators once at
 * start. It publishes the manager and the limit-ad-tracking, EUID and CCPA sources through
 * lateinit properties, and reading any of them before init throws
 * UninitializedPropertyAccessException. The region, easy-consent, GDPR, privacy and CCPA stores
 * all share the same preferences. ccpa is assigned first because both the region subscription and
 * ConsentInfoProvider read it.
 */
package app.consent

import android.content.Context
import app.consent.gdpr.ConsentMigrator
import ccpa.CcpaProvider
import com.renlarix.sdk.mraid.MraidFunction1
import app.coroutines.scopes.ConsentCoroutines
import connection.ConnectionManager
import core.CoreApi
import identification.IdentificationApi
import identification.IdentificationManager
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import app.reporting.CallbackRouter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import config.EventInfoConfig
import euid.EuidRepository
import euid.EuidStore
import lat.LatProviderImpl
import lifecycle.AppLifecycle
import lat.LatSettings
import lat.LatStateSource
import lat.TrackingStatusManager
import settings.SettingsStore
import storage.EuidSettings
import preferences.PreferenceStorage
import region.RegionManager

/**
 * The consent manager, built at start on the consent preferences ("com.lorrafen.consent").
 */
object ConsentManagerProvider {

    /**
     * The setter is private, so only init assigns it. Calling init again replaces it with a newly
     * built manager.
     */
    lateinit var instance: ConsentManagerImpl
        private set

    /** The limit-ad-tracking state, fetched at start and when the app comes back to the foreground. */
    lateinit var lat: LatStateSource
        private set

    lateinit var euid: EuidStore
        private set

    /** The CCPA: whether it applies (in US_CA) and the stored do-not-sell choice. */
    lateinit var ccpa: CcpaProvider
        private set

    fun init(context: Context): ConsentManagerImpl {
        // The same file name is opened by PrivacySettingsViewModel and RegionInfoProvider, so all
        // of them read the same stored values.
        val prefs = context.getSharedPreferences("com.lorrafen.consent", Context.MODE_PRIVATE)
        val regionManager = RegionManager(prefs)
        val easyConsent = EasyConsentManager(prefs)
        val gdpr = GdprConsentManager(prefs)
        ccpa = CcpaProvider(prefs)
        // The CCPA applies in US_CA (MraidFunction1 kind 2): told the stored region, then each detected one.
        regionManager.regionChanges.startWith(regionManager.getRegion()).subscribe { MraidFunction1(ccpa, 2)(it) }
        // The ad-tracking status comes with the advertising id.
        val trackingStatus = object : TrackingStatusManager {
            // subscribeOn(Schedulers.io()) moves the subscription to an IO thread, so the lookup
            // doesn't run on the thread that calls init.
            override val changes = IdentificationApi.getInstance().limitAdTracking.toObservable().subscribeOn(Schedulers.io())
        }
        // easyConsent fills two constructor parameters. The manager exists before restoreTracker
        // is set on it.
        val manager = ConsentManagerImpl(
            ConsentSettings(PreferenceStorage(prefs, ConsentCoroutines.scope)), ConsentAnalytics(), IdentificationManager(),
            easyConsent, gdpr, easyConsent, PrivacyConsentManager(prefs, regionManager), ConsentInfoProvider(gdpr, regionManager),
            regionManager, trackingStatus, CoreApi.getInstance().getSessionTracker(), ActivityTracker(), Consent(),
            ConnectionManager(context),
        )
        // A consent step asked for outside the consent screen opens it to update that consent.
        ScreenStateFlow(manager.resultSubject.asFlow(), manager).onEach { UpdateConsentDialog(manager)(it) }.launchIn(MainScope())
        // Building the RestoreTracker here reads the stored install time and writes the current
        // one. Any later tracker on these preferences therefore finds them equal.
        manager.restoreTracker = RestoreTracker(context, prefs)
        // startWith makes the migrator's first check run synchronously inside start(). That
        // happens before instance is assigned on the next line.
        ConsentMigrator(gdpr, easyConsent).start()
        instance = manager
        val latSettings = LatSettings(SettingsStore(prefs))
        // The answer stored before this start's fetch, which may land before the watcher below starts.
        val storedLat = latSettings.latEnabledSetting.get()
        // The state built here is watched below. distinctUntilChangedBy drops repeats of the same
        // isEnable, and dropWhile skips leading values equal to storedLat. For example, with
        // storedLat false, the sequence false, false, true, false reports true and then false.
        lat = LatProviderImpl(AppLifecycle.getInstance().sessionTracker, latSettings, EventInfoConfig(context))
        euid = EuidRepository(EuidSettings(prefs))
        // A limit-ad-tracking answer other than the stored one is reported ("gdpr_lat_state_changed").
        lat.state.distinctUntilChangedBy { it.isEnable }.dropWhile { it.isEnable == storedLat }.onEach { CallbackRouter(manager, 2)(it) }.launchIn(ConsentCoroutines.scope)
        return manager
    }
}
