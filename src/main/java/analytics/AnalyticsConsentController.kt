/*
 * Keeps the latest analytics consent it was given and an ETS switch whose volatile flag any thread
 * can read. onConsent only stores the consent; the switch changes only through its own update
 * call.
 */
package analytics

import consent.AnalyticsConsent
import java.util.concurrent.locks.ReentrantLock

/** Takes each analytics consent (app.consent.privacysettings.PrivacyActionHandler kind 3): ETS runs only with its purpose. */
class AnalyticsConsentController {
    val lock = ReentrantLock()
    val etsEnabled = Switch()
    var consent: AnalyticsConsent? = null
        private set

    fun onConsent(consent: AnalyticsConsent) {
        this.consent = consent
    }

    class Switch {
        @Volatile
        var isOn = false
            private set

        fun update(on: Boolean) {
            isOn = on
        }
    }
}
