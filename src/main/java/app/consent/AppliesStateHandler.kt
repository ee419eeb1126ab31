/*
 * Reacts to each applies-request state by driving the manager's ads-enabled subject and, on a fast
 * successful response, wiping stored consent. AppliesLoading stores the current time in the shared
 * startTime ref and launches ColdLaunchTimeout on the IO scope as manager.pendingDialog. Either
 * result cancels that job, turns startTime into the elapsed duration and enables ads. A result
 * must follow AppliesLoading, because the duration is measured from the time that state stored.
 */
package app.consent

import android.os.SystemClock
import app.coroutines.scopes.CoroutineScopes
import app.logging.ConsentLog
import applies.AppliesState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.util.logging.Level

class AppliesStateHandler(
    private val manager: ConsentManagerImpl,
    private val startTime: Ref.LongRef,
) {

    suspend operator fun invoke(state: AppliesState) {
        when (state) {
            AppliesState.Idle -> {
                if (ConsentLog.isEnabled) {
                    ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] AppliesState -> Idle")
                }
                manager.adsEnabledSubject.onNext(false)
            }
            AppliesState.AppliesLoading -> {
                if (ConsentLog.isEnabled) {
                    ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] AppliesState -> AppliesLoading")
                }
                // Read back by both result branches to work out how long the request took.
                startTime.element = SystemClock.elapsedRealtime()

                // Kept on the manager so a result can cancel it; if no result arrives within 1000
                // ms, it enables ads on its own.
                manager.pendingDialog = CoroutineScopes.ioScope.launch {
                    ColdLaunchTimeout(manager)(this)
                }
            }
            is AppliesState.RequestSuccessful -> {
                if (ConsentLog.isEnabled) {
                    ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] AppliesState -> RequestSuccessful(${state.response})")
                }

                // Stops the pending timeout job; if it already ran, cancelling has no effect.
                manager.pendingDialog?.cancel()

                // From here on startTime holds the duration of the request
                startTime.element = SystemClock.elapsedRealtime() - startTime.element

                // Example: loading at 5000 ms and success at 6200 ms gives 1200, so the delay is
                // logged and resetConsent is ignored; success at 5800 ms gives 800, so the reset
                // may run.
                if (startTime.element > 1000) {
                    manager.logColdLaunchAppliesTimeout(startTime.element)
                } else {
                    // Resets the privacy, GDPR, region and easy-consent stores to an unknown
                    // state, then clears the final-consent flag.
                    if (state.response.resetConsent) {
                        if (ConsentLog.isEnabled) {
                            ConsentLog.logger.log(Level.WARNING, "[ConsentManager] clearConsent")
                        }
                        val privacyStore = manager.privacyConsentManager
                        val defaultList = AnalyticsList.DEFAULT
                        val privacySettings = privacyStore.settings
                        privacySettings.analyticsItems.set(defaultList.items)
                        privacySettings.analyticsSelection.set(defaultList.selection)
                        privacySettings.analyticsItems.set(emptyList())
                        privacyStore.updateState(PrivacyConsentState.UNKNOWN)
                        privacySettings.analyticsSelection.delete()
                        privacyStore.applyChanges()

                        val gdprStore = manager.gdprConsentManager
                        val gdprSettings = gdprStore.settings
                        gdprSettings.state.delete()
                        gdprSettings.timestamp.delete()
                        gdprSettings.version.delete()
                        gdprSettings.region.delete()
                        gdprSettings.options.delete()
                        gdprSettings.history.delete()
                        gdprSettings.extras.delete()
                        gdprStore.updateState(GdprConsentState.UNKNOWN)

                        // Region clearing runs asynchronously on the compute scope, so it may
                        // finish after the steps below.
                        CoroutineScopes.computeScope.launch {
                            manager.regionManager.clearAll()
                        }

                        val easyConsent = manager.easyConsentManager
                        easyConsent.settings.status.delete()
                        easyConsent.updateState(EasyConsentState.UNKNOWN)

                        manager.settings.finalConsentProvided().set(false)

                        // Runs only after every store and the final-consent flag have been
                        // cleared.
                        manager.observeFinalConsent()
                    }
                }

                // Ads are enabled after every successful response, whether it was slow or not and
                // whether a reset ran or not.
                manager.adsEnabledSubject.onNext(true)
            }
            is AppliesState.RequestFailed -> {
                if (ConsentLog.isEnabled) {
                    ConsentLog.logger.log(Level.CONFIG, "[ConsentManager] AppliesState -> RequestFailed(${state.error})")
                }

                manager.pendingDialog?.cancel()

                // Same duration computation as on success, but a failed request never resets
                // consent.
                startTime.element = SystemClock.elapsedRealtime() - startTime.element

                if (startTime.element > 1000) {
                    manager.logColdLaunchAppliesTimeout(startTime.element)
                }
                manager.adsEnabledSubject.onNext(true)
            }
        }
    }
}
