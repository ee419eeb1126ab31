/*
 * Decides which consent screen comes next and keeps the Adjust and Firebase switches in line with
 * the user's answers. Changes to tracking status, region, GDPR state, consent source and privacy
 * state are merged into consentUpdates, debounced by 100 ms and mapped through resolveNextStep.
 * The init block connects these streams, and the coroutine flows for region, session and
 * connection state, so that each relevant change either publishes a step on resultSubject or calls
 * updateIdentificationIds. adsEnabledSubject feeds observeAdsEnabled and canSkipAdsConsent, and
 * readySubject fires once that path first yields true.
 */
package app.consent

import app.coroutines.scopes.ConsentCoroutines
import kotlinx.coroutines.Job
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import lat.TrackingStatusManager
import app.logging.ConsentLog
import session.SessionTracker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import connection.ConnectionManager
import identification.IdentificationManager
import privacy.PrivacyState
import region.Region
import region.RegionManager
import region.RegionSource

class ConsentManagerImpl(
    val settings: ConsentSettings,
    val consentAnalytics: ConsentAnalytics,
    val identificationManager: IdentificationManager,
    val easyConsentManager: EasyConsentManager,
    val gdprConsentManager: GdprConsentManager,
    val consentSource: ConsentSource,
    val privacyConsentManager: PrivacyConsentManager,
    private val consentInfoProvider: ConsentInfoProvider,
    val regionManager: RegionManager,
    val trackingStatusManager: TrackingStatusManager,
    sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val consent: Consent,
    val connectionManager: ConnectionManager,
) : ConsentManager {

    var pendingDialog: Job? = null

    /** The ad-tracking status and the region, that the analytics privacy rests on. */
    val trackingStatusProvider by lazy { lat.TrackingStatusProvider(ConsentManagerProvider.lat) }
    val regionSource get() = regionManager
    // The names the merged lambda app.reporting.ForceKillReporter kind 4 reads the stored consent by.
    val regionProvider get() = regionManager
    val consentRepository get() = gdprConsentManager
    val deviceInfo = DeviceInfo()
    lateinit var restoreTracker: RestoreTracker
    /** The consent params of the manager's own events. */
    val analytics get() = app.consent2.ConsentStatusController(this, null)
    val state get() = trackingStatusManager
    val adsEnabledSubject = BehaviorSubject.create<Boolean>()
    /** The privacy answer and the region, as the merged group ads.config.CallbackAdapter kind 1 reads them. */
    val privacy by lazy { PrivacyState(privacyConsentManager, trackingStatusProvider) }
    val region get() = regionManager
    val readySubject = BehaviorSubject.create<Unit>()
    /**
     * Emits canSkipAdsConsent once on subscription and again on each privacy state change. The
     * value is recomputed for every emission, so it reflects adsEnabledSubject's value at that
     * moment.
     */
    val privacyUpdates = privacyConsentManager.stateChanges.startWith(Unit).map { canSkipAdsConsent() }

    // every consent related change, debounced, mapped to the step that should follow
    val consentUpdates = (
        Observable.fromIterable(
            listOf<Observable<*>>(
                trackingStatusManager.changes.hide().map { Unit },
                regionManager.regionChanges.hide().map { Unit },
                gdprConsentManager.stateChanges,
                consentSource.changes,
                privacyConsentManager.stateChanges,
            )
        ).flatMap({ it }, Int.MAX_VALUE).startWith(Unit).debounce(100L, TimeUnit.MILLISECONDS)
    ).map { resolveNextStep() }.distinctUntilChanged()
    /**
     * Holds the latest computed step, and new subscribers get it at once. The region flows, the
     * connection flow, TimeoutRegionFlow and onFinalConsentProvided all write to it.
     */
    val resultSubject = BehaviorSubject.create<ConsentStep>()

    var pendingRequest: ConsentRequest = IdleRequest()
    var retryState: ConsentRequest = IdleRetryRequest()

    init {
        // The first regionState value only sets this flag, so IDs are updated only from the second
        // value on. Every value, including the first, republishes the next step.
        var regionReceived = false
        val regionState = regionManager.regionState
        val scope = ConsentCoroutines.scope
        regionState.onEach {
                    if (regionReceived) updateIdentificationIds() else regionReceived = true
                }
            .onEach { resultSubject.onNext(resolveNextStep()) }
            .launchIn(scope)

        // Only watch for final consent while it is still missing. observeFinalConsent then reacts
        // to its first arrival only.
        if (!settings.finalConsentProvided().get()) {
            observeFinalConsent()
        }

        // Each session value passes through SessionStartFlow. TimeoutRegionFlow then waits up to a
        // second for a region and publishes a step, and every value emitted by ConsentStepFlow
        // triggers an IDs update.
        val sessionEvents = SessionStartFlow(sessionTracker.sessionStates(), this).onEach { }
        val steps = ConsentStepFlow(TimeoutRegionFlow(sessionEvents, this), this)
        steps.onEach { updateIdentificationIds() }.launchIn(scope)

        // Region changes republish the step only while GDPR consent is still required. Otherwise
        // resultSubject keeps its last step.
        regionManager.regionChanges.filter { isGdprConsentRequired() }.subscribe(
            { resultSubject.onNext(resolveNextStep()) },
        )
        regionManager.regionChanges.hide().distinctUntilChanged().subscribe { updateIdentificationIds() }
        // switchMap drops the old consentUpdates subscription on each privacy change, which
        // restarts the debounce. Every distinct step after that updates the IDs.
        privacyConsentManager.stateChanges.startWith(Unit).switchMap { consentUpdates }.subscribe(
            { updateIdentificationIds() },
        )
        // Fires readySubject at most once, on the first true value from observeAdsEnabled.
        awaitAdsEnabled().subscribe { readySubject.onNext(Unit) }
        trackingStatusManager.changes.hide().distinctUntilChanged().subscribe { updateIdentificationIds() }

        // started offline: re-evaluate the consent step once the connection is back
        if (!connectionManager.isNetworkAvailable()) {
            // Only built when the network is missing at construction. Each pair of connection
            // state and region handed to ConnectionRestoredFlow may lead to a republished step.
            val connectionStates = connectionManager.observe()
            val restored = ConnectionRestoredFlow(
                combine(connectionStates, regionState) { state, region -> state to region }
            )
            restored.onEach { resultSubject.onNext(resolveNextStep()) }.launchIn(scope)
        }

        // The region server's answers open the ads gate and may reset the stored consent.
        val appliesStartTime = Ref.LongRef()
        // A single LongRef is shared by the handler created for each state. A value one handler
        // stores in it is therefore still there when the next state is handled.
        regionManager.appliesStates.onEach { AppliesStateHandler(this, appliesStartTime)(it) }.launchIn(scope)
    }

    /**
     * The message is built inside the enabled check, so nothing is formatted while logging is off.
     */
    fun logColdLaunchAppliesTimeout(timeoutMillis: Long) {
        val log = ConsentLog
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[ConsentManager] ColdLaunchAppliesTimeoutEvent($timeoutMillis)")
        }
    }

    /**
     * Waits at most three seconds for a fresh region. On timeout or error it falls back to the
     * currently known region. The IDs are updated in both cases, and the result completes without
     * a value.
     */
    fun detectRegionWithTimeout(): Completable {
        val log = ConsentLog
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[ConsentManager] try detect region with timeout=3000ms")
        }
        val detection = regionManager.detectRegion().timeout(3000L, TimeUnit.MILLISECONDS)
        val fallback = detection.onErrorReturn { regionManager.getRegion() }
        return fallback.doOnSuccess { updateIdentificationIds() }.ignoreElement()
    }

    override fun getGdprConsent(): GdprConsent = gdprConsentManager

    override fun getPrivacyConsent(): PrivacyConsentManager = privacyConsentManager

    override fun getConsentInfoProvider(): ConsentInfoProvider = consentInfoProvider

    /**
     * Maps each distinct step to the current ConsentAds and drops repeats. Two different steps
     * that yield equal ConsentAds therefore produce a single emission.
     */
    override fun consentObservable(): Observable<ConsentAds> =
        consentUpdates.map { consentInfoProvider.getConsentAds() }.distinctUntilChanged()

    fun awaitAdsEnabled(): Completable {
        // firstOrError needs one element, so the Completable errors if the source ends without a
        // true value.
        return observeAdsEnabled().filter { it }.firstOrError().ignoreElement()
    }

    fun observeAdsEnabled(): Observable<Boolean> {
        // A true value always passes. A false value passes only if GDPR consent is not required
        // when it arrives. Each distinct passing value is replaced by privacyUpdates, so the
        // result carries canSkipAdsConsent values rather than the enabled flag.
        val enabledStates = adsEnabledSubject.filter { it || !isGdprConsentRequired() }
        return enabledStates.distinctUntilChanged().flatMap({ privacyUpdates }, Int.MAX_VALUE)
    }

    /** The GDPR consent for ads was given. */
    fun hasAdsConsentAccepted(): Boolean = gdprConsentManager.getState() == GdprConsentState.ACCEPTED

    /**
     * Example: EU region, UNKNOWN GDPR state, offline but with region source SERVER gives true.
     * The same case offline with any other source gives false.
     */
    fun isGdprConsentRequired(): Boolean {
        return regionManager.getRegion() == Region.EU &&
            gdprConsentManager.getState() == GdprConsentState.UNKNOWN &&
            (connectionManager.isNetworkAvailable() || regionManager.getRegionSource() == RegionSource.SERVER)
    }

    /**
     * Checks run in order: easy consent, then e-privacy, then GDPR. Example: easy consent
     * answered, privacy applicable and UNKNOWN, online gives SHOW_ADS_CONSENT before GDPR is
     * looked at. GDPR required with final consent stored and ads enabled gives FINISH.
     */
    fun resolveNextStep(): ConsentStep {
        if (easyConsentManager.getState() == EasyConsentState.UNKNOWN) {
            return ConsentStep.SHOW_EASY_CONSENT
        }
        val privacy = privacyConsentManager
        return if (privacy.isApplicable() && privacy.getState() == PrivacyConsentState.UNKNOWN &&
            (connectionManager.isNetworkAvailable() || regionManager.getRegionSource() == RegionSource.SERVER)
        ) {
            ConsentStep.SHOW_ADS_CONSENT
        } else if (isGdprConsentRequired()) {
            if (!canSkipAdsConsent()) ConsentStep.SHOW_ADS_CONSENT else ConsentStep.FINISH
        } else {
            ConsentStep.FINISH
        }
    }

    /**
     * A null value, before adsEnabledSubject has emitted, counts as false, just like an explicit
     * false.
     */
    fun canSkipAdsConsent(): Boolean =
        settings.finalConsentProvided().get() && adsEnabledSubject.value == true

    fun onFinalConsentProvided() {
        val log = ConsentLog
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        resultSubject.onNext(ConsentStep.FINISH)
    }

    /**
     * Both subscriptions take one element. The first FINISH step updates the IDs, and the first
     * true flag publishes FINISH, which also satisfies the first subscription.
     */
    fun observeFinalConsent() {
        resultSubject.filter { it == ConsentStep.FINISH }.firstOrError().subscribe { _ -> updateIdentificationIds() }
        settings.finalConsentProvided().observe().hide().filter { it }.firstOrError().subscribe { _ -> onFinalConsentProvided() }
    }

    /**
     * With a manually set region and an unanswered e-privacy question, the SDK switches are left
     * as they are. Otherwise each SDK follows its own e-privacy grant when that consent applies,
     * and both are enabled when it does not.
     */
    fun updateIdentificationIds() {
        val regionSource = regionManager.getRegionSource()
        val privacy = privacyConsentManager
        if (regionSource == RegionSource.MANUAL && privacy.getState() == PrivacyConsentState.UNKNOWN) {
            val log = ConsentLog
            if (log.isEnabled) {
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown"
                )
            }
            return
        }
        val log = ConsentLog
        if (log.isEnabled) {
            val gdprState = gdprConsentManager.getState()
            val privacyState = privacy.getState()
            log.logger.log(
                Level.CONFIG,
                "[ConsentManager] Update identification IDs. Gdpr: $gdprState. Privacy: $privacyState"
            )
        }
        if (privacy.isApplicable()) {
            identificationManager.setAdjustEnabled(privacy.isGranted(AnalyticsData.ADJUST))
            identificationManager.setFirebaseEnabled(privacy.isGranted(AnalyticsData.FIREBASE))
        } else {
            identificationManager.setAdjustEnabled(true)
            identificationManager.setFirebaseEnabled(true)
        }
    }
}
