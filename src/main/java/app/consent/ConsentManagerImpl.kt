package app.consent

import ab.IdleRequest
import app.coroutines.scopes.ConsentCoroutines
import bk.ActivityTracker
import app.error.s2_2
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import lat.TrackingStatusManager
import eg.ConsentLog
import fh.ConsentRequest
import ik.SessionTracker
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import lf.ConsentInfoProvider
import privacy.ConsentSource
import preferences.enums.EasyConsentManager
import preferences.enums.EasyConsentState
import ql.ConnectionManager
import rf.GdprConsent
import rf.GdprConsentManager
import rf.GdprConsentState
import tj.IdentificationManager
import wf.PrivacyConsentManager
import wf.PrivacyConsentState
import xf.ConsentAnalytics
import zf.Region
import zf.RegionManager
import zf.RegionSource

class ConsentManagerImpl(
    val settings: ConsentSettings,
    val consentAnalytics: ConsentAnalytics,
    val identificationManager: IdentificationManager,
    val easyConsentManager: EasyConsentManager,
    val gdprConsentManager: GdprConsentManager,
    val consentSource: ConsentSource,
    val privacyConsentManager: PrivacyConsentManager,
    val consentInfoProvider: ConsentInfoProvider,
    val regionManager: RegionManager,
    val trackingStatusManager: TrackingStatusManager,
    sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val consent: Consent,
    val connectionManager: ConnectionManager,
) : ConsentManager {

    var pendingDialog: s2_2? = null
    val adsEnabledSubject = zv.a_2<Boolean>()
    val readySubject = zv.a_2<Unit>()
    val privacyUpdates = mv.u_2(privacyConsentManager.stateChanges.p(Unit)) { canSkipAdsConsent() }

    // every consent related change, debounced, mapped to the step that should follow
    val consentUpdates = mv.u_2(
        yu.n_2.m(
            listOf<yu.n_2<*>>(
                mv.u_2(mv.f0_2(trackingStatusManager.changes)) { Unit },
                mv.u_2(mv.f0_2(regionManager.regionChanges)) { Unit },
                gdprConsentManager.stateChanges,
                consentSource.changes,
                privacyConsentManager.stateChanges,
            )
        ).k(fv.a_2.a, Int.MAX_VALUE).p(Unit).i(100L, TimeUnit.MILLISECONDS)
    ) { resolveNextStep() }.j()
    val resultSubject = zv.a_2<ConsentStep>()

    var pendingRequest: ConsentRequest = IdleRequest()
    var retryState: ConsentRequest = IdleRetryRequest()

    init {
        // The first regionState value only sets this flag; identification IDs are refreshed from
        // the second value on, but every value republishes the next step.
        var regionReceived = false
        val regionState = regionManager.regionState
        val scope = ConsentCoroutines.scope
        ex.k_2.p(
            ex.g0_2(
                ex.c1(regionState) {
                    if (regionReceived) updateIdentificationIds() else regionReceived = true
                }
            ) { resultSubject.b(resolveNextStep()) },
            scope,
        )

        // The final-consent watch is only registered while that flag is still false.
        if (!settings.finalConsentProvided().get()) {
            observeFinalConsent()
        }

        val sessionEvents = ex.c1(SessionStartFlow(sessionTracker.sessionStates(), this)) { }
        // Session events pass through the one-second region update before ConsentStepFlow; each
        // resulting step refreshes identification IDs.
        val steps = ConsentStepFlow(TimeoutRegionFlow(sessionEvents, this), this)
        ex.k_2.p(ex.c1(steps) { updateIdentificationIds() }, scope)

        xv.a_2.g(
            mv.j(regionManager.regionChanges) { isGdprConsentRequired() },
            null,
            { resultSubject.b(resolveNextStep()) },
            3,
        )
        xv.a_2.g(mv.f0_2(regionManager.regionChanges).j(), null, { updateIdentificationIds() }, 3)
        xv.a_2.g(
            mv.g0_2(privacyConsentManager.stateChanges.p(Unit)) { consentUpdates },
            null,
            { updateIdentificationIds() },
            3,
        )
        // awaitAdsEnabled only lets true values of observeAdsEnabled through, so readySubject is
        // signalled no earlier than ads being enabled.
        xv.a_2.d(awaitAdsEnabled(), xv.a_2.b_4) { readySubject.b(Unit) }
        xv.a_2.g(mv.f0_2(trackingStatusManager.changes).j(), null, { updateIdentificationIds() }, 3)

        // started offline: re-evaluate the consent step once the connection is back
        if (!connectionManager.isNetworkAvailable()) {
            val connectionStates = connectionManager.observeConnectionState()
            val restored = ConnectionRestoredFlow(
                ex.e1_2(connectionStates, regionState) { state, region -> state to region }
            )
            ex.k_2.p(ex.c1(restored) { resultSubject.b(resolveNextStep()) }, scope)
        }
    }

    fun logColdLaunchAppliesTimeout(timeoutMillis: Long) {
        val log = ConsentLog
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[ConsentManager] ColdLaunchAppliesTimeoutEvent($timeoutMillis)")
        }
    }

    /**
     * Allows up to 3000 ms for detection, three times the per-session wait, with the currently
     * known region passed as the fallback.
     */
    fun detectRegionWithTimeout(): iv.g<*> {
        val log = ConsentLog
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[ConsentManager] try detect region with timeout=3000ms")
        }
        val detection = regionManager.detectRegion().i(3000L, TimeUnit.MILLISECONDS)
        val fallback = nv.o_2(detection, { regionManager.getRegion() }, null)
        return iv.g(nv.g(fallback) { updateIdentificationIds() })
    }

    override fun getGdprConsent(): GdprConsent = gdprConsentManager

    override fun getPrivacyConsent(): PrivacyConsentManager = privacyConsentManager

    override fun getConsentInfoProvider(): ConsentInfoProvider = consentInfoProvider

    fun awaitAdsEnabled(): iv.g<*> {
        val enabled = mv.j(observeAdsEnabled()) { it }
        return iv.g(mv.h(enabled))
    }

    fun observeAdsEnabled(): yu.n_2<Boolean> {
        // Ads count as enabled when the subject holds true or GDPR consent is not required.
        val enabledStates = mv.j(adsEnabledSubject) { it || !isGdprConsentRequired() }
        return mv.i0_2(enabledStates).k({ privacyUpdates }, Int.MAX_VALUE)
    }

    /**
     * Required only for EU with an unknown GDPR state; offline, it also needs a server-sourced
     * region, so a locally guessed region never forces it.
     */
    fun isGdprConsentRequired(): Boolean {
        val regionManager = regionManager
        return regionManager.getRegion() == Region.EU &&
            gdprConsentManager.getState() == GdprConsentState.UNKNOWN &&
            (connectionManager.isNetworkAvailable() || regionManager.getRegionSource() == RegionSource.SERVER)
    }

    /**
     * Order matters: easy consent comes first, then e-privacy, then GDPR; everything else
     * finishes.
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
            // Under GDPR the ads dialog is skipped only once final consent is recorded and ads are
            // known enabled.
            if (!canSkipAdsConsent()) ConsentStep.SHOW_ADS_CONSENT else ConsentStep.FINISH
        } else {
            ConsentStep.FINISH
        }
    }

    /**
     * A subject without any value yet yields null, which counts as not skippable.
     */
    fun canSkipAdsConsent(): Boolean =
        settings.finalConsentProvided().get() && adsEnabledSubject.x() == true

    fun onFinalConsentProvided() {
        val log = ConsentLog
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        // Publishing FINISH also feeds observeFinalConsent, which refreshes identification IDs on
        // a FINISH step.
        resultSubject.b(ConsentStep.FINISH)
    }

    fun observeFinalConsent() {
        val finishSteps = mv.j(resultSubject) { it == ConsentStep.FINISH }
        xv.a_2.h(mv.h(finishSteps), null, { updateIdentificationIds() }, 1)
        val finalConsentStates = mv.f0_2(settings.finalConsentProvided().a())
        val finalConsentGiven = mv.j(finalConsentStates) { it }
        xv.a_2.h(mv.h(finalConsentGiven), null, { onFinalConsentProvided() }, 1)
    }

    fun updateIdentificationIds() {
        val regionSource = regionManager.getRegionSource()
        val privacy = privacyConsentManager
        // A manually chosen region with an undecided e-privacy consent leaves the ID settings
        // untouched rather than guessing.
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
