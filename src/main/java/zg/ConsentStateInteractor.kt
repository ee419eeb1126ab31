/*
 * Turns one consent screen's request into a reset of the privacy consent state, followed by the
 * manager's next step on its result stream.
 */
package zg

import app.consent.ConsentAnalytics
import app.consent.ConsentManagerImpl
import app.consent.PrivacyConsentState

/** The consent state as one consent screen reads and changes it. */
class ConsentStateInteractor(private val consentManager: ConsentManagerImpl, analytics: ConsentAnalytics) {
    /** The analytics consent is asked again: the manager's next step is its screen (the ads consent). */
    fun askAnalyticsConsent() = consentManager.run {
        // The state is reset before resolveNextStep runs, so the step is resolved from UNKNOWN.
        privacyConsentManager.updateState(PrivacyConsentState.UNKNOWN)
        resultSubject.onNext(resolveNextStep())
    }
}
